/*
 * Writes an IntentSender, a fill-in Intent, a flag mask and flag values through a Parcel, in that
 * order.
 */
package request;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

/** An IntentSender with fill-in Intent and flags. */
public final class ParcelableRequest implements Parcelable
{
	public static final Parcelable.Creator CREATOR = new parcel.ParcelCreator(22);
	public IntentSender intentSender;
	public Intent fillInIntent;
	public int flagsMask, flagsValues;
	public ParcelableRequest(IntentSender intentSender, Intent fillInIntent, int flagsMask, int flagsValues)
	{
		this.intentSender = intentSender;
		this.fillInIntent = fillInIntent;
		this.flagsMask = flagsMask;
		this.flagsValues = flagsValues;
	}
	public int describeContents()
	{
		return 0;
	}
	public void writeToParcel(Parcel out, int flags)
	{
		// writeParcelable records each object's class with its data, and writes a null marker for
		// a null sender or Intent, so either may be absent.
		out.writeParcelable(intentSender, flags);
		out.writeParcelable(fillInIntent, flags);
		out.writeInt(flagsMask);
		out.writeInt(flagsValues);
	}
}
