/*
 * Carries a version, two switches and two limits as fields 1 to 5 inside one outer header, with
 * the booleans written as 1 or 0 ints.
 */
package connection;

import util.CoroutineUtil;
import android.os.Parcel;
import android.os.Parcelable;

/** Connection switches and limits. */
public final class ConnectionSettings implements Parcelable
{
	public static final Parcelable.Creator CREATOR = new parcel.ParcelCreator(11);
	public int version, count, limit;
	public boolean enabled, active;
	public ConnectionSettings(int version, boolean enabled, boolean active, int count, int limit)
	{
		this.version = version;
		this.enabled = enabled;
		this.active = active;
		this.count = count;
		this.limit = limit;
	}
	public int describeContents()
	{
		return 0;
	}
	public void writeToParcel(Parcel out, int flags)
	{
		// Every field is written between beginHeader and the endHeader that is given the position
		// it returned, in ascending field order.
		int start = CoroutineUtil.beginHeader(out, 20293);
		CoroutineUtil.writeIntField(out, 1, version);
		// enabled and active become the ints 1 or 0 in fields 2 and 3.
		CoroutineUtil.writeIntField(out, 2, enabled ? 1 : 0);
		CoroutineUtil.writeIntField(out, 3, active ? 1 : 0);
		CoroutineUtil.writeIntField(out, 4, count);
		CoroutineUtil.writeIntField(out, 5, limit);
		CoroutineUtil.endHeader(out, start);
	}
}
