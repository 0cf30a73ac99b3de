/*
 * Writes a layout's saved state to a Parcel: two anchor positions, the offsets and lookup arrays
 * each behind its count, three flags as 1 or 0 ints, then the items list.
 */
package callback;

import android.os.Parcel;
import android.os.Parcelable;

/** A layout's saved state. */
public final class CallbackConfig implements Parcelable
{
	public static final Parcelable.Creator CREATOR = new parcel.ParcelCreator(20);
	public int anchorPosition, visibleAnchorPosition, offsetsSize, lookupSize;
	public int[] offsets, lookup;
	public boolean reverse, anchorFromEnd, lastRtl;
	public java.util.List items;
	public int describeContents()
	{
		return 0;
	}
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeInt(anchorPosition);
		out.writeInt(visibleAnchorPosition);
		// The stored size is written, not the array's length, so a reader takes the count first
		// and reads an array only when that count is positive.
		CallbackInfo.writeCounted(out, offsetsSize, offsets);
		CallbackInfo.writeCounted(out, lookupSize, lookup);
		out.writeInt(reverse ? 1 : 0);
		out.writeInt(anchorFromEnd ? 1 : 0);
		out.writeInt(lastRtl ? 1 : 0);
		out.writeList(items);
	}
}
