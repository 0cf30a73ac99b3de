/*
 * Writes a version, a result code and an Intent as fields 1, 2 and 3 of one length-prefixed
 * record, and patches in the length after all three are written.
 */
package records;

import util.CoroutineUtil;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/** A result code with its Intent. */
public final class ParcelableRecord implements Parcelable
{
	public static final Parcelable.Creator CREATOR = new parcel.ParcelCreator(25);
	public int version, code;
	public Intent intent;
	public ParcelableRecord(int version, int code, Intent intent)
	{
		this.version = version;
		this.code = code;
		this.intent = intent;
	}
	public int describeContents()
	{
		return 0;
	}
	public void writeToParcel(Parcel out, int flags)
	{
		int start = CoroutineUtil.beginHeader(out, 20293);
		CoroutineUtil.writeIntField(out, 1, version);
		CoroutineUtil.writeIntField(out, 2, code);
		// A null Intent writes no field 3, so a reader keeps its default.
		CoroutineUtil.writeParcelableField(out, 3, intent, flags);
		CoroutineUtil.endHeader(out, start);
	}
}
