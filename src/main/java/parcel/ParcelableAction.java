/*
 * Carries a code with the PendingIntent that resolves it. Its own CREATOR reads the int and then
 * the PendingIntent, in the same order that writeToParcel writes them.
 */
package parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

/** A code with the PendingIntent resolving it. */
public final class ParcelableAction implements Parcelable
{
	public static final Parcelable.Creator<ParcelableAction> CREATOR = new Parcelable.Creator<ParcelableAction>()
	{
		public ParcelableAction createFromParcel(Parcel in)
		{
			// The code is read first and then the PendingIntent, which can come back null when
			// null was written.
			return new ParcelableAction(in.readInt(), PendingIntent.readPendingIntentOrNullFromParcel(in));
		}
		public ParcelableAction[] newArray(int n)
		{
			return new ParcelableAction[n];
		}
	};
	public int code;
	public PendingIntent resolution;
	public ParcelableAction(int code, PendingIntent resolution)
	{
		this.code = code;
		this.resolution = resolution;
	}
	public int describeContents()
	{
		return 0;
	}
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeInt(code);
		// The OrNull writer puts a marker in the Parcel when there is no resolution, and the
		// matching reader turns that marker back into null.
		PendingIntent.writePendingIntentOrNullToParcel(resolution, out);
	}
}
