/*
 * Carries one Intent across a Parcel. The Parcel constructor reads back what writeToParcel writes.
 */
package parcelables;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/** Holds one Intent. */
public final class ParcelableIntentHolder implements Parcelable
{
	public static final Parcelable.Creator CREATOR = new parcel.ParcelCreator(6);
	public Intent intent;
	public ParcelableIntentHolder(Intent intent)
	{
		this.intent = intent;
	}
	public ParcelableIntentHolder(Parcel in)
	{
		// The class loader comes from Intent's own class, so the nested parcelable is read with
		// that loader.
		intent = in.readParcelable(Intent.class.getClassLoader());
	}
	public int describeContents()
	{
		return 0;
	}
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeParcelable(intent, flags);
	}
}
