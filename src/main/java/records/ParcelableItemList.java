/*
 * Writes a string list as field 1 and a name as field 2 of one length-prefixed record.
 */
package records;

import util.CoroutineUtil;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/** A named list of strings. */
public final class ParcelableItemList implements Parcelable
{
	public static final Parcelable.Creator CREATOR = new parcel.ParcelCreator(26);
	public String name;
	public List<String> items;
	public ParcelableItemList(String name, List<String> items)
	{
		this.name = name;
		this.items = items;
	}
	public int describeContents()
	{
		return 0;
	}
	public void writeToParcel(Parcel out, int flags)
	{
		int start = CoroutineUtil.beginHeader(out, 20293);
		// Field 1 is opened directly rather than through writeSized, so a null list still gets a
		// header and writeStringList marks it null inside it.
		int field = CoroutineUtil.beginHeader(out, 1);
		out.writeStringList(items);
		CoroutineUtil.endHeader(out, field);
		CoroutineUtil.writeStringField(out, 2, name);
		CoroutineUtil.endHeader(out, start);
	}
}
