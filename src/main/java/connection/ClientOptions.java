/*
 * Describes what a client asks of a service: ids and versions, the calling package, an account
 * accessor binder, scopes, extras, an account, two arrays of feature specs, two request flags and
 * an attribution tag. The constructor stores each argument as given. Unlike the other parcelables
 * here, the class leaves the writing to ParcelCreator.
 */
package connection;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.api.Scope;
import parcel.ParcelableSpec;

/** What a client asks of a service. */
public final class ClientOptions implements Parcelable
{
	public static final Parcelable.Creator CREATOR = new parcel.ParcelCreator(14);
	/**
	 * Both defaults are zero-length, so handing one of them to many instances cannot let a change
	 * to one instance reach another.
	 */
	public static final Scope[] DEFAULT_SCOPES = new Scope[0];
	public static final ParcelableSpec[] DEFAULT_SPECS = new ParcelableSpec[0];
	public int version, serviceId, clientVersion, extraId;
	public String callingPackage, attributionTag;
	public IBinder accountAccessor;
	public Scope[] scopes;
	public Bundle extras;
	public Account account;
	public ParcelableSpec[] defaultSpecs, apiSpecs;
	public boolean requestingTelemetry, requestingConnectionInfo;
	/**
	 * The arguments come in a fixed order that differs from the field declarations: extraId
	 * follows requestingTelemetry, and attributionTag comes last.
	 */
	public ClientOptions(int version, int serviceId, int clientVersion, String callingPackage, IBinder accountAccessor, Scope[] scopes, Bundle extras,
			Account account, ParcelableSpec[] defaultSpecs, ParcelableSpec[] apiSpecs, boolean requestingTelemetry, int extraId,
			boolean requestingConnectionInfo, String attributionTag)
	{
		this.version = version;
		this.serviceId = serviceId;
		this.clientVersion = clientVersion;
		this.callingPackage = callingPackage;
		this.accountAccessor = accountAccessor;
		this.scopes = scopes;
		this.extras = extras;
		this.account = account;
		this.defaultSpecs = defaultSpecs;
		this.apiSpecs = apiSpecs;
		this.requestingTelemetry = requestingTelemetry;
		this.extraId = extraId;
		this.requestingConnectionInfo = requestingConnectionInfo;
		this.attributionTag = attributionTag;
	}
	public int describeContents()
	{
		return 0;
	}
	public void writeToParcel(Parcel out, int flags)
	{
		// The fields are written by the static ParcelCreator.writeToParcel, not here, so changing
		// what goes into the Parcel means changing that method.
		parcel.ParcelCreator.writeToParcel(this, out, flags);
	}
}
