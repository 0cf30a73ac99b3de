package connection;

import static util.CoroutineUtil.*;
import android.os.*;

/** Settings with flags and values. */
public final class ConnectionParams implements Parcelable {
	public static final Parcelable.Creator CREATOR = new parcel.ParcelCreator(13);
	public ConnectionSettings settings;
	public boolean enabled, multiple;
	public int[] values, extraValues;
	public int count;
	public ConnectionParams(ConnectionSettings settings, boolean enabled, boolean multiple, int[] values, int count, int[] extraValues) {
		this.settings = settings; this.enabled = enabled; this.multiple = multiple; this.values = values; this.count = count; this.extraValues = extraValues;
	}
	public int describeContents() { return 0; }
	public void writeToParcel(Parcel out, int flags) {
		int start = beginHeader(out, 20293);
		writeParcelableField(out, 1, settings, flags);
		writeIntField(out, 2, enabled ? 1 : 0);
		writeIntField(out, 3, multiple ? 1 : 0);
		int field = beginHeader(out, 4); out.writeIntArray(values); endHeader(out, field);
		writeIntField(out, 5, count);
		field = beginHeader(out, 6); out.writeIntArray(extraValues); endHeader(out, field);
		endHeader(out, start);
	}
}
