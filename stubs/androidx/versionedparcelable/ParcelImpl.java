// Stand-in for androidx's versioned-parcelable wrapper: holds the one Parcel value it carries.
package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelImpl implements Parcelable
{
	public static final Parcelable.Creator CREATOR = new parcel.ParcelCreator(-1);
	public Object value;
	public ParcelImpl(Parcel in)
	{
		value = in.readValue(ParcelImpl.class.getClassLoader());
	}
	public int describeContents()
	{
		return 0;
	}
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeValue(value);
	}
}
