/*
 * Carries a service binder with a version, the action that resolves it and two switches, as fields
 * 1 to 5 inside one outer header. The binder gets a hand-made header, and the booleans go out as 1
 * or 0 ints.
 */
package connection;

import util.CoroutineUtil;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import parcel.ParcelableAction;

/** A service binder with its resolution. */
public final class ServiceEndpoint implements Parcelable
{
	public static final Parcelable.Creator CREATOR = new parcel.ParcelCreator(10);
	public int version;
	public IBinder binder;
	public ParcelableAction action;
	public boolean enabled, multiple;
	public ServiceEndpoint(int version, IBinder binder, ParcelableAction action, boolean enabled, boolean multiple)
	{
		this.version = version;
		this.binder = binder;
		this.action = action;
		this.enabled = enabled;
		this.multiple = multiple;
	}
	public int describeContents()
	{
		return 0;
	}
	public void writeToParcel(Parcel out, int flags)
	{
		int start = CoroutineUtil.beginHeader(out, 20293);
		CoroutineUtil.writeIntField(out, 1, version);
		// writeStrongBinder has no field helper, so the binder's header for field 2 is opened
		// before the write and closed after it.
		int field = CoroutineUtil.beginHeader(out, 2);
		out.writeStrongBinder(binder);
		CoroutineUtil.endHeader(out, field);
		// The action writes itself through its own writeToParcel, with the code first and then the
		// PendingIntent or its null marker.
		CoroutineUtil.writeParcelableField(out, 3, action, flags);
		CoroutineUtil.writeIntField(out, 4, enabled ? 1 : 0);
		CoroutineUtil.writeIntField(out, 5, multiple ? 1 : 0);
		CoroutineUtil.endHeader(out, start);
	}
}
