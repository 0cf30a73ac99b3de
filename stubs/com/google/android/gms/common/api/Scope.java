// Stand-in for Play services' OAuth scope: the scope string and a version (safe-parcel type 1).
package com.google.android.gms.common.api;

import static util.CoroutineUtil.*;
import android.os.*;

public final class Scope implements Parcelable {
	public static final Parcelable.Creator CREATOR = new parcel.ParcelCreator(1);
	public String scope;
	public int version;
	public Scope(String scope, int version) {
		this.scope = scope; this.version = version;
	}
	public int describeContents() { return 0; }
	public void writeToParcel(Parcel out, int flags) {
		int start = beginHeader(out, 20293);
		writeIntField(out, 1, version);
		writeStringField(out, 2, scope);
		endHeader(out, start);
	}
}
