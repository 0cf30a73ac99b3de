/*
 * Carries connection settings, two switches, two int arrays and a count as fields 1 to 6 inside
 * one outer header. The booleans go out as 1 or 0 ints, and each array is wrapped in its own
 * hand-made header.
 */
package connection;

import util.CoroutineUtil;
import android.os.Parcel;
import android.os.Parcelable;

/** Settings with flags and values. */
public final class ConnectionParams implements Parcelable
{
	public static final Parcelable.Creator CREATOR = new parcel.ParcelCreator(13);
	public ConnectionSettings settings;
	public boolean enabled, multiple;
	public int[] values, extraValues;
	public int count;
	public ConnectionParams(ConnectionSettings settings, boolean enabled, boolean multiple, int[] values, int count, int[] extraValues)
	{
		this.settings = settings;
		this.enabled = enabled;
		this.multiple = multiple;
		this.values = values;
		this.count = count;
		this.extraValues = extraValues;
	}
	public int describeContents()
	{
		return 0;
	}
	public void writeToParcel(Parcel out, int flags)
	{
		int start = CoroutineUtil.beginHeader(out, 20293);
		CoroutineUtil.writeParcelableField(out, 1, settings, flags);
		// The booleans are written as 1 or 0 ints, so a reader turns them back by checking for a
		// non-zero value.
		CoroutineUtil.writeIntField(out, 2, enabled ? 1 : 0);
		CoroutineUtil.writeIntField(out, 3, multiple ? 1 : 0);
		// Neither int array has a field helper, so each one gets a header opened before
		// writeIntArray and closed after it.
		int field = CoroutineUtil.beginHeader(out, 4);
		out.writeIntArray(values);
		CoroutineUtil.endHeader(out, field);
		CoroutineUtil.writeIntField(out, 5, count);
		// The field variable is reused for field 6. Its earlier value is not needed once field 4's
		// header has been closed.
		field = CoroutineUtil.beginHeader(out, 6);
		out.writeIntArray(extraValues);
		CoroutineUtil.endHeader(out, field);
		CoroutineUtil.endHeader(out, start);
	}
}
