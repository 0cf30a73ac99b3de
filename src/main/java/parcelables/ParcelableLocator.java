/*
 * Carries a resource Uri across a Parcel, using Uri's own static writer and its CREATOR as the
 * matching pair.
 */
package parcelables;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** A resource Uri. */
public final class ParcelableLocator implements Parcelable
{
	public static final Parcelable.Creator CREATOR = new parcel.ParcelCreator(3);
	public Uri uri;
	public ParcelableLocator(Uri uri)
	{
		this.uri = uri;
	}
	public ParcelableLocator(Parcel in)
	{
		uri = Uri.CREATOR.createFromParcel(in);
	}
	public int describeContents()
	{
		return 0;
	}
	public void writeToParcel(Parcel out, int flags)
	{
		// The static Uri.writeToParcel also handles a null uri, which Uri.CREATOR reads back as
		// null.
		Uri.writeToParcel(out, uri);
	}
}
