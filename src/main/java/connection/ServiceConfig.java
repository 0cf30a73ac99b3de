/*
 * Carries one service's config (kind, code, status, a start and end time, a name, a detail, flags
 * and an index) as fields 1 to 9 inside one outer header. The two longs get hand-written headers,
 * and the rest go through field helpers.
 */
package connection;

import util.CoroutineUtil;
import android.os.Parcel;
import android.os.Parcelable;

/** One service's config. */
public final class ServiceConfig implements Parcelable
{
	public static final Parcelable.Creator CREATOR = new parcel.ParcelCreator(8);
	public int kind, code, status, flags, index;
	public long startTime, endTime;
	public String name, detail;
	public ServiceConfig(int kind, int code, int status, long startTime, long endTime, String name, String detail, int flags, int index)
	{
		this.kind = kind;
		this.code = code;
		this.status = status;
		this.startTime = startTime;
		this.endTime = endTime;
		this.name = name;
		this.detail = detail;
		this.flags = flags;
		this.index = index;
	}
	public int describeContents()
	{
		return 0;
	}
	/**
	 * The parameter is named parcelFlags so that the instance field flags, written as field 8, is
	 * not shadowed.
	 */
	public void writeToParcel(Parcel out, int parcelFlags)
	{
		int start = CoroutineUtil.beginHeader(out, 20293);
		CoroutineUtil.writeIntField(out, 1, kind);
		CoroutineUtil.writeIntField(out, 2, code);
		CoroutineUtil.writeIntField(out, 3, status);
		// No helper is used for the long fields, so their headers are written by hand with
		// writeHeader just before each raw writeLong, for fields 4 and 5.
		CoroutineUtil.writeHeader(out, 4, 8);
		out.writeLong(startTime);
		CoroutineUtil.writeHeader(out, 5, 8);
		out.writeLong(endTime);
		// Both strings go through writeStringField as fields 6 and 7, and the remaining ints
		// follow as fields 8 and 9.
		CoroutineUtil.writeStringField(out, 6, name);
		CoroutineUtil.writeStringField(out, 7, detail);
		CoroutineUtil.writeIntField(out, 8, flags);
		CoroutineUtil.writeIntField(out, 9, index);
		CoroutineUtil.endHeader(out, start);
	}
}
