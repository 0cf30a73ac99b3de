// Stand-in for Play services' call status: code, message, resolution, action (safe-parcel type 2).
package com.google.android.gms.common.api;

import util.CoroutineUtil;
import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;
import parcel.ParcelableAction;

public final class Status implements Parcelable
{
	public static final Parcelable.Creator CREATOR = new parcel.ParcelCreator(2);
	public int statusCode;
	public String message;
	public PendingIntent pendingIntent;
	public ParcelableAction action;
	public Status(int statusCode, String message, PendingIntent pendingIntent, ParcelableAction action)
	{
		this.statusCode = statusCode;
		this.message = message;
		this.pendingIntent = pendingIntent;
		this.action = action;
	}
	public int describeContents()
	{
		return 0;
	}
	public void writeToParcel(Parcel out, int flags)
	{
		int start = CoroutineUtil.beginHeader(out, 20293);
		CoroutineUtil.writeIntField(out, 1, statusCode);
		CoroutineUtil.writeStringField(out, 2, message);
		CoroutineUtil.writeParcelableField(out, 3, pendingIntent, flags);
		// Play services' Status carries a ConnectionResult in field 4; this stub writes its action
		// there instead.
		CoroutineUtil.writeParcelableField(out, 4, action, flags);
		CoroutineUtil.endHeader(out, start);
	}
}
