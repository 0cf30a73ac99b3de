package callback;

import android.os.Parcel;
import android.os.Parcelable;

/** An item's span info. */
public final class CallbackInfo implements Parcelable
{
	public static final Parcelable.Creator CREATOR = new parcel.ParcelCreator(19);
	public int position, direction;
	public boolean hasGapAfter;
	public int[] gaps;
	public int describeContents()
	{
		return 0;
	}
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeInt(position);
		out.writeInt(direction);
		out.writeInt(hasGapAfter ? 1 : 0);
		writeCounted(out, gaps == null ? 0 : gaps.length, gaps);
	}
	/** The count, then the array only when the count is positive. */
	static void writeCounted(Parcel out, int count, int[] values)
	{
		out.writeInt(count);
		if (count > 0) out.writeIntArray(values);
	}
}
