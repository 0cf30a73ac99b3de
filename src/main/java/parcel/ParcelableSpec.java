/*
 * Carries a named feature with an int and a long value as fields 1 to 3 inside one outer header.
 * The long gets a hand-written header.
 */
package parcel;

import util.CoroutineUtil;
import android.os.Parcel;
import android.os.Parcelable;

/** A named feature with two values. */
public final class ParcelableSpec implements Parcelable
{
	public static final Parcelable.Creator CREATOR = new ParcelCreator(0);
	public long longValue;
	public String name;
	public int intValue;
	public ParcelableSpec(long longValue, String name, int intValue)
	{
		this.longValue = longValue;
		this.name = name;
		this.intValue = intValue;
	}
	public int describeContents()
	{
		return 0;
	}
	public void writeToParcel(Parcel out, int flags)
	{
		int start = CoroutineUtil.beginHeader(out, 20293);
		// Fields go out as name, int value and then long value, which is not the order the
		// constructor takes them in.
		CoroutineUtil.writeStringField(out, 1, name);
		CoroutineUtil.writeIntField(out, 2, intValue);
		// No helper is used for the long, so its header is written by hand just before the raw
		// writeLong.
		CoroutineUtil.writeHeader(out, 3, 8);
		out.writeLong(longValue);
		CoroutineUtil.endHeader(out, start);
	}
}
