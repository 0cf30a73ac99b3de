/*
 * Carries an event name and its time through a Parcel, string then long, in the same order on
 * write and read.
 */
package request;

import android.os.Parcel;
import android.os.Parcelable;

/** A named event and its time. */
public final class ParcelableEvent implements Parcelable
{
	public static final Parcelable.Creator CREATOR = new parcel.ParcelCreator(21);
	public String name;
	public long time;
	public ParcelableEvent(String name, long time)
	{
		this.name = name;
		this.time = time;
	}
	public ParcelableEvent(Parcel in)
	{
		// A null name written by writeString reads back as null.
		name = in.readString();
		time = in.readLong();
	}
	public int describeContents()
	{
		return 0;
	}
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeString(name);
		out.writeLong(time);
	}
}
