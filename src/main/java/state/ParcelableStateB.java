/*
 * Carries a list position and an expanded flag through a Parcel, position first, in the same order
 * on write and read.
 */
package state;

import android.os.Parcel;
import android.os.Parcelable;

/** Saved list position and expansion. */
public final class ParcelableStateB implements Parcelable
{
	public static final Parcelable.Creator CREATOR = new parcel.ParcelCreator(16);
	public int position;
	public boolean expanded;
	public ParcelableStateB(int position, boolean expanded)
	{
		this.position = position;
		this.expanded = expanded;
	}
	public ParcelableStateB(Parcel in)
	{
		position = in.readInt();
		// The flag travels as 1 or 0, and any non-zero int reads back as true.
		expanded = in.readInt() != 0;
	}
	public int describeContents()
	{
		return 0;
	}
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeInt(position);
		out.writeInt(expanded ? 1 : 0);
	}
}
