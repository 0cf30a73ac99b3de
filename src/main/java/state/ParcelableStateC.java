/*
 * Carries the checked positions as an int array through a Parcel.
 */
package state;

import android.os.Parcel;
import android.os.Parcelable;

/** Saved checked positions. */
public final class ParcelableStateC implements Parcelable
{
	public static final Parcelable.Creator CREATOR = new parcel.ParcelCreator(17);
	public int[] checked;
	public ParcelableStateC(int[] checked)
	{
		this.checked = checked;
	}
	public ParcelableStateC(Parcel in)
	{
		// createIntArray gives back null when a null array was written, so checked may be null.
		checked = in.createIntArray();
	}
	public int describeContents()
	{
		return 0;
	}
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeIntArray(checked);
	}
}
