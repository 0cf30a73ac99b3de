/*
 * Carries option strings and a chosen index through a Parcel. writeToParcel writes the array and
 * then the int, and the Parcel constructor reads them back in that same order, so the two must
 * change together.
 */
package parcelables;

import android.os.Parcel;
import android.os.Parcelable;

/** Options and the selected index. */
public final class ParcelableSelector implements Parcelable
{
	public static final Parcelable.Creator CREATOR = new parcel.ParcelCreator(5);
	public String[] options;
	public int selected;
	public ParcelableSelector(String[] options, int selected)
	{
		this.options = options;
		this.selected = selected;
	}
	public ParcelableSelector(Parcel in)
	{
		options = in.createStringArray();
		selected = in.readInt();
	}
	public int describeContents()
	{
		return 0;
	}
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeStringArray(options);
		out.writeInt(selected);
	}
}
