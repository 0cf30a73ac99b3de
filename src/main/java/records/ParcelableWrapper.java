/*
 * Writes a version, an action and a service endpoint as fields 1, 2 and 3 of one length-prefixed
 * record. Each nested Parcelable writes itself inside its own sized field.
 */
package records;

import util.CoroutineUtil;
import android.os.Parcel;
import android.os.Parcelable;
import connection.ServiceEndpoint;
import parcel.ParcelableAction;

/** An endpoint with its resolution. */
public final class ParcelableWrapper implements Parcelable
{
	public static final Parcelable.Creator CREATOR = new parcel.ParcelCreator(28);
	public int version;
	public ParcelableAction action;
	public ServiceEndpoint endpoint;
	public ParcelableWrapper(int version, ParcelableAction action, ServiceEndpoint endpoint)
	{
		this.version = version;
		this.action = action;
		this.endpoint = endpoint;
	}
	public int describeContents()
	{
		return 0;
	}
	public void writeToParcel(Parcel out, int flags)
	{
		int start = CoroutineUtil.beginHeader(out, 20293);
		CoroutineUtil.writeIntField(out, 1, version);
		// A null action or endpoint writes no field at all, leaving the reader's default.
		CoroutineUtil.writeParcelableField(out, 2, action, flags);
		CoroutineUtil.writeParcelableField(out, 3, endpoint, flags);
		CoroutineUtil.endHeader(out, start);
	}
}
