// Stand-in for Play services' OAuth scope: the scope string and a version (safe-parcel type 1).
package com.google.android.gms.common.api;

import util.CoroutineUtil;
import android.os.Parcel;
import android.os.Parcelable;

public final class Scope implements Parcelable
{
	public static final Parcelable.Creator CREATOR = new parcel.ParcelCreator(1);
	public String scope;
	public int version;
	public Scope(String scope, int version)
	{
		this.scope = scope;
		this.version = version;
	}
	public int describeContents()
	{
		return 0;
	}
	public void writeToParcel(Parcel out, int flags)
	{
		int start = CoroutineUtil.beginHeader(out, 20293);
		CoroutineUtil.writeIntField(out, 1, version);
		CoroutineUtil.writeStringField(out, 2, scope);
		CoroutineUtil.endHeader(out, start);
	}
}
