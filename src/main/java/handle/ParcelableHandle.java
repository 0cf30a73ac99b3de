/*
 * Carries a single binder token across a Parcel. The Parcel constructor reads back exactly what
 * writeToParcel writes.
 */
package handle;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/** A binder token. */
public final class ParcelableHandle implements Parcelable
{
	public static final Parcelable.Creator CREATOR = new parcel.ParcelCreator(23);
	public IBinder token;
	public ParcelableHandle(IBinder token)
	{
		this.token = token;
	}
	/**
	 * The token is the only value, so the read and the write must each stay a single strong-binder
	 * call.
	 */
	public ParcelableHandle(Parcel in)
	{
		token = in.readStrongBinder();
	}
	public int describeContents()
	{
		return 0;
	}
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeStrongBinder(token);
	}
}
