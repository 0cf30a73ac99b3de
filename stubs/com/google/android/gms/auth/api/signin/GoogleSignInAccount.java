// Stand-in for Play services' signed-in account (no sign-in runs here): its email, parcelled as a string.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

public final class GoogleSignInAccount implements Parcelable
{
	public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new Parcelable.Creator<GoogleSignInAccount>()
	{
		public GoogleSignInAccount createFromParcel(Parcel in)
		{
			return new GoogleSignInAccount(in.readString());
		}
		public GoogleSignInAccount[] newArray(int n)
		{
			return new GoogleSignInAccount[n];
		}
	};
	public String email;
	public GoogleSignInAccount(String email)
	{
		this.email = email;
	}
	public int describeContents()
	{
		return 0;
	}
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeString(email);
	}
}
