/*
 * Carries saved state as a single Bundle through a Parcel.
 */
package state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Saved state as a Bundle. */
public final class ParcelableStateA implements Parcelable
{
	public static final Parcelable.Creator CREATOR = new parcel.ParcelCreator(15);
	public Bundle values;
	public ParcelableStateA(Bundle values)
	{
		this.values = values;
	}
	public ParcelableStateA(Parcel in)
	{
		// Reading with this class's loader lets the Bundle resolve the custom Parcelable values it
		// holds when they are unparcelled.
		values = in.readBundle(getClass().getClassLoader());
	}
	public int describeContents()
	{
		return 0;
	}
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeBundle(values);
	}
}
