package parcel;

import static util.CoroutineUtil.*;
import android.os.*;

/** A named feature with two values. */
public final class ParcelableSpec implements Parcelable {
	public static final Parcelable.Creator CREATOR = new ParcelCreator(0);
	public long longValue;
	public String name;
	public int intValue;
	public ParcelableSpec(long longValue, String name, int intValue) {
		this.longValue = longValue; this.name = name; this.intValue = intValue;
	}
	public int describeContents() { return 0; }
	public void writeToParcel(Parcel out, int flags) {
		int start = beginHeader(out, 20293);
		writeStringField(out, 1, name);
		writeIntField(out, 2, intValue);
		writeHeader(out, 3, 8); out.writeLong(longValue);
		endHeader(out, start);
	}
}
