/*
 * Carries an account to act for, with a version, a mode and an optional Google sign-in account,
 * across a Parcel as four numbered fields inside one outer header.
 */
package connection;

import util.CoroutineUtil;
import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/** An account to act for. */
public final class AccountRequest implements Parcelable
{
	public static final Parcelable.Creator CREATOR = new parcel.ParcelCreator(9);
	public int version, mode;
	public Account account;
	public GoogleSignInAccount signInAccount;
	public AccountRequest(int version, Account account, int mode, GoogleSignInAccount signInAccount)
	{
		this.version = version;
		this.account = account;
		this.mode = mode;
		this.signInAccount = signInAccount;
	}
	public int describeContents()
	{
		return 0;
	}
	public void writeToParcel(Parcel out, int flags)
	{
		// beginHeader returns the position that endHeader needs to close the outer header, so
		// every field has to be written between these two calls.
		int start = CoroutineUtil.beginHeader(out, 20293);
		CoroutineUtil.writeIntField(out, 1, version);
		CoroutineUtil.writeParcelableField(out, 2, account, flags);
		// The mode is field 3 even though the constructor takes it after the account.
		CoroutineUtil.writeIntField(out, 3, mode);
		CoroutineUtil.writeParcelableField(out, 4, signInAccount, flags);
		CoroutineUtil.endHeader(out, start);
	}
}
