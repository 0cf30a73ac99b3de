package connection;

import static util.CoroutineUtil.*;
import android.os.*;

/** One service's config. */
public final class ServiceConfig implements Parcelable {
	public static final Parcelable.Creator CREATOR = new parcel.ParcelCreator(8);
	public int kind, code, status, flags, index;
	public long startTime, endTime;
	public String name, detail;
	public ServiceConfig(int kind, int code, int status, long startTime, long endTime, String name, String detail, int flags, int index) {
		this.kind = kind; this.code = code; this.status = status; this.startTime = startTime; this.endTime = endTime;
		this.name = name; this.detail = detail; this.flags = flags; this.index = index;
	}
	public int describeContents() { return 0; }
	public void writeToParcel(Parcel out, int parcelFlags) {
		int start = beginHeader(out, 20293);
		writeIntField(out, 1, kind);
		writeIntField(out, 2, code);
		writeIntField(out, 3, status);
		writeHeader(out, 4, 8); out.writeLong(startTime);
		writeHeader(out, 5, 8); out.writeLong(endTime);
		writeStringField(out, 6, name);
		writeStringField(out, 7, detail);
		writeIntField(out, 8, flags);
		writeIntField(out, 9, index);
		endHeader(out, start);
	}
}
