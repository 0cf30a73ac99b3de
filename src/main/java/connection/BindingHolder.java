/*
 * Carries what a binding hands back (extras, feature specs, a status and connection parameters) as
 * numbered fields 1 to 4 inside one outer header.
 */
package connection;

import util.CoroutineUtil;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import parcel.ParcelableSpec;

/** What a binding hands back. */
public final class BindingHolder implements Parcelable
{
	public static final Parcelable.Creator CREATOR = new parcel.ParcelCreator(12);
	public Bundle extras;
	public ParcelableSpec[] specs;
	public int status;
	public ConnectionParams connectionParams;
	public int describeContents()
	{
		return 0;
	}
	public void writeToParcel(Parcel out, int flags)
	{
		int start = CoroutineUtil.beginHeader(out, 20293);
		// The Bundle has no field helper, so its own header is opened by hand and closed right
		// after writeBundle, in the same way the outer header wraps all the fields.
		int field = CoroutineUtil.beginHeader(out, 1);
		out.writeBundle(extras);
		CoroutineUtil.endHeader(out, field);
		CoroutineUtil.writeTypedArrayField(out, 2, specs, flags);
		CoroutineUtil.writeIntField(out, 3, status);
		CoroutineUtil.writeParcelableField(out, 4, connectionParams, flags);
		CoroutineUtil.endHeader(out, start);
	}
}
