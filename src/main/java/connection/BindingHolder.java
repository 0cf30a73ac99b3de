package connection;

import static util.CoroutineUtil.*;
import android.os.*;
import parcel.ParcelableSpec;

/** What a binding hands back. */
public final class BindingHolder implements Parcelable {
	public static final Parcelable.Creator CREATOR = new parcel.ParcelCreator(12);
	public Bundle extras;
	public ParcelableSpec[] specs;
	public int status;
	public ConnectionParams connectionParams;
	public int describeContents() { return 0; }
	public void writeToParcel(Parcel out, int flags) {
		int start = beginHeader(out, 20293);
		int field = beginHeader(out, 1); out.writeBundle(extras); endHeader(out, field);
		writeTypedArrayField(out, 2, specs, flags);
		writeIntField(out, 3, status);
		writeParcelableField(out, 4, connectionParams, flags);
		endHeader(out, start);
	}
}
