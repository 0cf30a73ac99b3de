/*
 * Carries a version and a list of ServiceConfig entries as fields 1 and 2 inside one outer header.
 */
package connection;

import util.CoroutineUtil;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/** A versioned list of service configs. */
public final class ServiceList implements Parcelable
{
	public static final Parcelable.Creator CREATOR = new parcel.ParcelCreator(7);
	public int version;
	public List<ServiceConfig> configs;
	public ServiceList(int version, List<ServiceConfig> configs)
	{
		this.version = version;
		this.configs = configs;
	}
	public int describeContents()
	{
		return 0;
	}
	public void writeToParcel(Parcel out, int flags)
	{
		int start = CoroutineUtil.beginHeader(out, 20293);
		CoroutineUtil.writeIntField(out, 1, version);
		// The list has no field helper, so field 2's header is opened by hand around
		// writeTypedList, which writes each entry through that entry's own writeToParcel.
		int list = CoroutineUtil.beginHeader(out, 2);
		out.writeTypedList(configs);
		CoroutineUtil.endHeader(out, list);
		CoroutineUtil.endHeader(out, start);
	}
}
