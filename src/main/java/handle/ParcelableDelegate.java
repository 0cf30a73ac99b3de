/*
 * Carries a descriptor string and a binder across a Parcel. The Parcel constructor reads the two
 * values back in the order that writeToParcel writes them.
 */
package handle;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/** A binder with its descriptor. */
public final class ParcelableDelegate implements Parcelable
{
	public static final Parcelable.Creator CREATOR = new parcel.ParcelCreator(24);
	public String descriptor;
	public IBinder binder;
	public ParcelableDelegate(String descriptor, IBinder binder)
	{
		this.descriptor = descriptor;
		this.binder = binder;
	}
	/**
	 * The string is read before the binder, mirroring writeToParcel. If this order changes, the
	 * two readers will disagree.
	 */
	public ParcelableDelegate(Parcel in)
	{
		descriptor = in.readString();
		binder = in.readStrongBinder();
	}
	public int describeContents()
	{
		return 0;
	}
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeString(descriptor);
		out.writeStrongBinder(binder);
	}
}
