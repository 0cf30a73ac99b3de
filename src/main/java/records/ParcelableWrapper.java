package records;

import static util.CoroutineUtil.*;
import android.os.*;
import connection.ServiceEndpoint;
import parcel.ParcelableAction;

/** An endpoint with its resolution. */
public final class ParcelableWrapper implements Parcelable {
	public static final Parcelable.Creator CREATOR = new parcel.ParcelCreator(28);
	public int version;
	public ParcelableAction action;
	public ServiceEndpoint endpoint;
	public ParcelableWrapper(int version, ParcelableAction action, ServiceEndpoint endpoint) {
		this.version = version; this.action = action; this.endpoint = endpoint;
	}
	public int describeContents() { return 0; }
	public void writeToParcel(Parcel out, int flags) {
		int start = beginHeader(out, 20293);
		writeIntField(out, 1, version);
		writeParcelableField(out, 2, action, flags);
		writeParcelableField(out, 3, endpoint, flags);
		endHeader(out, start);
	}
}
