/*
 * Writes a saved anchor to a Parcel as three ints (position, offset, then fromEnd as 1 or 0),
 * which a reader must take back in that order.
 */
package callback;

import android.os.Parcel;
import android.os.Parcelable;

/** A saved anchor. */
public final class CallbackFlags implements Parcelable
{
	public static final Parcelable.Creator CREATOR = new parcel.ParcelCreator(18);
	public int position, offset;
	public boolean fromEnd;
	public int describeContents()
	{
		return 0;
	}
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeInt(position);
		out.writeInt(offset);
		out.writeInt(fromEnd ? 1 : 0);
	}
}
