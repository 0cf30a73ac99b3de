/*
 * Writes a version and an account request as one length-prefixed record, field 1 the int and field
 * 2 the nested request, and patches in the length after both are written.
 */
package records;

import util.CoroutineUtil;
import android.os.Parcel;
import android.os.Parcelable;
import connection.AccountRequest;

/** A versioned account request. */
public final class ParcelableGroup implements Parcelable
{
	public static final Parcelable.Creator CREATOR = new parcel.ParcelCreator(27);
	public int version;
	public AccountRequest accountRequest;
	public ParcelableGroup(int version, AccountRequest accountRequest)
	{
		this.version = version;
		this.accountRequest = accountRequest;
	}
	public int describeContents()
	{
		return 0;
	}
	public void writeToParcel(Parcel out, int flags)
	{
		int start = CoroutineUtil.beginHeader(out, 20293);
		CoroutineUtil.writeIntField(out, 1, version);
		// A null request writes no field 2, so a reader keeps its default.
		CoroutineUtil.writeParcelableField(out, 2, accountRequest, flags);
		CoroutineUtil.endHeader(out, start);
	}
}
