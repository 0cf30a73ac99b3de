/*
 * Carries the component that was resolved to across a Parcel, using ComponentName's static writer
 * and reader as the matching pair.
 */
package parcelables;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;

/** The component resolved to. */
public final class ParcelableResolver implements Parcelable
{
	public static final Parcelable.Creator CREATOR = new parcel.ParcelCreator(4);
	public ComponentName component;
	public ParcelableResolver(ComponentName component)
	{
		this.component = component;
	}
	public ParcelableResolver(Parcel in)
	{
		// ComponentName.readFromParcel gives null when a null component was written, so the field
		// can come back null.
		component = ComponentName.readFromParcel(in);
	}
	public int describeContents()
	{
		return 0;
	}
	public void writeToParcel(Parcel out, int flags)
	{
		ComponentName.writeToParcel(component, out);
	}
}
