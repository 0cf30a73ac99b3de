/*
 * Rebuilds many kinds of objects from Android Parcels through one Parcelable.Creator. An integer
 * type, fixed at construction, picks both the decoding branch in createFromParcel and the element
 * type in newArray. Most branches walk a field-tagged block: they loop while the parcel position
 * is below a bound obtained first, dispatch on the low 16 bits of each header int, and send
 * unrecognised ids to a default helper. The other branches either read values in a fixed order
 * with no headers or hand the parcel to the target class's own constructor. The static
 * writeToParcel emits ClientOptions with the same field ids that the type 14 branch reads back.
 */
package parcel;

import parcelables.ParcelableIntentHolder;
import parcelables.ParcelableLocator;
import parcelables.ParcelableResolver;
import parcelables.ParcelableSelector;

import connection.AccountRequest;
import connection.BindingHolder;
import connection.ClientOptions;
import connection.ConnectionParams;
import connection.ConnectionSettings;
import connection.ServiceConfig;
import connection.ServiceEndpoint;
import connection.ServiceList;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import callback.CallbackConfig;
import callback.CallbackFlags;
import callback.CallbackInfo;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.play_billing.r0_2;

import handle.ParcelableDelegate;
import handle.ParcelableHandle;

import request.ParcelableEvent;
import request.ParcelableRequest;

import records.ParcelableGroup;
import records.ParcelableItemList;
import records.ParcelableRecord;
import records.ParcelableWrapper;

import state.ParcelableStateA;
import state.ParcelableStateB;
import state.ParcelableStateC;

import checks.Preconditions;

import util.CoroutineUtil;

import java.util.ArrayList;

/**
 * One instance serves one target type, and the same code must select matching branches in both
 * switches. Adding a type means adding a case to each, and any code without a case, negative or
 * above 28, falls through to ParcelImpl.
 */
public final class ParcelCreator implements Parcelable.Creator
{

	/**
	 * The field to switch the return value.
	 */
	public final int type;

	/**
	 * Any int is accepted. Every code from 0 to 28 has its own branch and every other value
	 * selects the ParcelImpl default, so no range check happens here.
	 */
	public ParcelCreator(int type)
	{
		this.type = type;
	}

	/**
	 * Dispatches once on type and returns a new object. Fields absent from the parcel keep the
	 * defaults set before each loop, such as -1 for the long in type 0.
	 */
	@Override
	public Object createFromParcel(Parcel parcel)
	{
		switch(this.type)
		{
			case 0:
			{
				// The loop below runs only while dataPosition stays under this value, so it bounds
				// the block for this object; the same value is passed again once the loop ends.
				int end = r0_2.g0(parcel);
				int intValue = 0;
				long longValue = -1;
				String name = null;
				while(parcel.dataPosition() < end)
				{
					// The header int is consumed here, before any helper reads the field's
					// payload, and the whole header is handed to each helper call.
					int fieldHeader = parcel.readInt();
					// Casting to char keeps only the low 16 bits, so a header of 0x00080003 is
					// dispatched as field 3; the upper bits never affect which case runs.
					switch((char) fieldHeader)
					{
						case 1:
						{
							name = r0_2.y(parcel, fieldHeader);
							break;
						}
						case 2:
						{
							intValue = r0_2.U(parcel, fieldHeader);
							break;
						}
						case 3:
						{
							// The 8 passed here matches the byte size of the long that readLong
							// consumes next.
							r0_2.m0(parcel, fieldHeader, 8);
							longValue = parcel.readLong();
							break;
						}
						default:
						{
							// Unrecognised ids go to this helper and the loop resumes. Here
							// continue acts the same as break because nothing follows the switch
							// in the loop body.
							r0_2.c0(parcel, fieldHeader);
							continue;
						}
					}
				}
				r0_2.C(parcel, end);
				// The constructor takes the long first, then the name, then the int, which differs
				// from the field-id order 1, 2, 3.
				return new ParcelableSpec(longValue, name, intValue);
			}
			case 1:
			{
				int end = r0_2.g0(parcel);
				int version = 0;
				String scope = null;
				while(parcel.dataPosition() < end)
				{
					int fieldHeader = parcel.readInt();
					switch((char) fieldHeader)
					{
						case 1:
						{
							version = r0_2.U(parcel, fieldHeader);
							break;
						}
						case 2:
						{
							scope = r0_2.y(parcel, fieldHeader);
							break;
						}
						default:
						{
							r0_2.c0(parcel, fieldHeader);
							continue;
						}
					}
				}
				r0_2.C(parcel, end);
				// Scope receives the string before the version, even though field 1 carries the
				// version.
				return new Scope(scope, version);
			}
			case 2:
			{
				int end = r0_2.g0(parcel);
				PendingIntent pendingIntent = null;
				String message = null;
				ParcelableAction action = null;
				// If field 1 is absent the status code stays 0.
				int statusCode = 0;
				while(parcel.dataPosition() < end)
				{
					int fieldHeader = parcel.readInt();
					switch((char) fieldHeader)
					{
						case 1:
						{
							statusCode = r0_2.U(parcel, fieldHeader);
							break;
						}
						case 2:
						{
							message = r0_2.y(parcel, fieldHeader);
							break;
						}
						case 3:
						{
							pendingIntent = (PendingIntent) r0_2.x(parcel, fieldHeader, PendingIntent.CREATOR);
							break;
						}
						case 4:
						{
							action = (ParcelableAction) r0_2.x(parcel, fieldHeader, ParcelableAction.CREATOR);
							break;
						}
						default:
						{
							r0_2.c0(parcel, fieldHeader);
							continue;
						}
					}
				}
				r0_2.C(parcel, end);
				// Arguments follow field ids 1 to 4 in order.
				return new Status(statusCode, message, pendingIntent, action);
			}
			case 3:
			{
				// For types 3 to 6 this method reads nothing itself; the target constructor
				// consumes the parcel.
				return new ParcelableLocator(parcel);
			}
			case 4:
			{
				return new ParcelableResolver(parcel);
			}
			case 5:
			{
				return new ParcelableSelector(parcel);
			}
			case 6:
			{
				return new ParcelableIntentHolder(parcel);
			}
			case 7:
			{
				int end = r0_2.g0(parcel);
				int version = 0;
				ArrayList list = null;
				while(parcel.dataPosition() < end)
				{
					int fieldHeader = parcel.readInt();
					switch((char) fieldHeader)
					{
						case 1:
						{
							version = r0_2.U(parcel, fieldHeader);
							break;
						}
						case 2:
						{
							Parcelable.Creator<ServiceConfig> creator = ServiceConfig.CREATOR;
							int size = r0_2.V(parcel, fieldHeader);
							int dataPosition = parcel.dataPosition();
							// A nonzero size means the list body follows. After the read, the
							// position is forced to start plus size, so the next header is read at
							// the end of this field however many bytes the list reader consumed. A
							// zero size leaves list null and skips nothing here.
							if(size != 0)
							{
								list = parcel.createTypedArrayList(creator);
								parcel.setDataPosition(dataPosition + size);
								break;
							}
							list = null;
							break;
						}
						default:
						{
							r0_2.c0(parcel, fieldHeader);
							break;
						}
					}
				}
				r0_2.C(parcel, end);
				return new ServiceList(version, list);
			}
			case 8:
			{
				int end = r0_2.g0(parcel);
				// index starts at -1, so a parcel without field 9 yields -1 rather than 0.
				int index = -1;
				int kind = 0;
				int code = 0;
				int status = 0;
				int flags = 0;
				String name = null;
				String detail = null;
				long endTime = 0;
				long startTime = 0;
				while(parcel.dataPosition() < end)
				{
					int fieldHeader = parcel.readInt();
					switch((char) fieldHeader)
					{
						case 1:
						{
							kind = r0_2.U(parcel, fieldHeader);
							break;
						}
						case 2:
						{
							code = r0_2.U(parcel, fieldHeader);
							break;
						}
						case 3:
						{
							status = r0_2.U(parcel, fieldHeader);
							break;
						}
						case 4:
						{
							r0_2.m0(parcel, fieldHeader, 8);
							startTime = parcel.readLong();
							break;
						}
						case 5:
						{
							r0_2.m0(parcel, fieldHeader, 8);
							endTime = parcel.readLong();
							break;
						}
						case 6:
						{
							name = r0_2.y(parcel, fieldHeader);
							break;
						}
						case 7:
						{
							detail = r0_2.y(parcel, fieldHeader);
							break;
						}
						case 8:
						{
							flags = r0_2.U(parcel, fieldHeader);
							break;
						}
						case 9:
						{
							index = r0_2.U(parcel, fieldHeader);
							break;
						}
						default:
						{
							r0_2.c0(parcel, fieldHeader);
							break;
						}
					}
				}
				r0_2.C(parcel, end);
				// Arguments follow field ids 1 through 9 in order, so startTime from field 4
				// precedes endTime from field 5.
				return new ServiceConfig(kind, code, status, startTime, endTime, name, detail, flags, index);
			}
			case 9:
			{
				int end = r0_2.g0(parcel);
				GoogleSignInAccount googleSignInAccount = null;
				int mode = 0;
				int version = 0;
				Account account = null;
				while(parcel.dataPosition() < end)
				{
					int fieldHeader = parcel.readInt();
					switch((char) fieldHeader)
					{
						case 1:
						{
							version = r0_2.U(parcel, fieldHeader);
							break;
						}
						case 2:
						{
							account = (Account) r0_2.x(parcel, fieldHeader, Account.CREATOR);
							break;
						}
						case 3:
						{
							mode = r0_2.U(parcel, fieldHeader);
							break;
						}
						case 4:
						{
							googleSignInAccount = (GoogleSignInAccount) r0_2.x(parcel, fieldHeader, GoogleSignInAccount.CREATOR);
							break;
						}
						default:
						{
							r0_2.c0(parcel, fieldHeader);
							break;
						}
					}
				}
				r0_2.C(parcel, end);
				// Field ids 1 to 4 map to the constructor arguments in the same order.
				return new AccountRequest(version, account, mode, googleSignInAccount);
			}
			case 10:
			{
				int end = r0_2.g0(parcel);
				boolean enabled = false;
				boolean multiple = false;
				int version = 0;
				IBinder binder = null;
				ParcelableAction action = null;
				while(parcel.dataPosition() < end)
				{
					int fieldHeader = parcel.readInt();
					switch((char) fieldHeader)
					{
						case 1:
						{
							version = r0_2.U(parcel, fieldHeader);
							break;
						}
						case 2:
						{
							int size = r0_2.V(parcel, fieldHeader);
							int dataPosition = parcel.dataPosition();
							// The binder uses the same size-and-skip pattern as the list in type
							// 7; a zero size leaves binder null.
							if(size != 0)
							{
								binder = parcel.readStrongBinder();
								parcel.setDataPosition(dataPosition + size);
								break;
							}
							binder = null;
							break;
						}
						case 3:
						{
							action = (ParcelableAction) r0_2.x(parcel, fieldHeader, ParcelableAction.CREATOR);
							break;
						}
						case 4:
						{
							enabled = r0_2.T(parcel, fieldHeader);
							break;
						}
						case 5:
						{
							multiple = r0_2.T(parcel, fieldHeader);
							break;
						}
						default:
						{
							r0_2.c0(parcel, fieldHeader);
							break;
						}
					}
				}
				r0_2.C(parcel, end);
				return new ServiceEndpoint(version, binder, action, enabled, multiple);
			}
			case 11:
			{
				int end = r0_2.g0(parcel);
				boolean active = false;
				int count = 0;
				boolean enabled = false;
				int limit = 0;
				int version = 0;
				while(parcel.dataPosition() < end)
				{
					int fieldHeader = parcel.readInt();
					switch((char) fieldHeader)
					{
						case 1:
						{
							version = r0_2.U(parcel, fieldHeader);
							break;
						}
						case 2:
						{
							enabled = r0_2.T(parcel, fieldHeader);
							break;
						}
						case 3:
						{
							active = r0_2.T(parcel, fieldHeader);
							break;
						}
						case 4:
						{
							count = r0_2.U(parcel, fieldHeader);
							break;
						}
						case 5:
						{
							limit = r0_2.U(parcel, fieldHeader);
							break;
						}
						default:
						{
							r0_2.c0(parcel, fieldHeader);
							break;
						}
					}
				}
				r0_2.C(parcel, end);
				// The constructor takes enabled from field 2 before active from field 3, and count
				// before limit, matching field order.
				return new ConnectionSettings(version, enabled, active, count, limit);
			}
			case 12:
			{
				int end = r0_2.g0(parcel);
				int status = 0;
				Bundle bundle = null;
				ParcelableSpec[] specs = null;
				ConnectionParams connectionParams = null;
				while(parcel.dataPosition() < end)
				{
					int fieldHeader = parcel.readInt();
					switch((char) fieldHeader)
					{
						case 1:
						{
							int size = r0_2.V(parcel, fieldHeader);
							int dataPosition = parcel.dataPosition();
							if(size != 0)
							{
								bundle = parcel.readBundle();
								parcel.setDataPosition(dataPosition + size);
								break;
							}
							bundle = null;
							break;
						}
						case 2:
						{
							specs = (ParcelableSpec[]) r0_2.z(parcel, fieldHeader, ParcelableSpec.CREATOR);
							break;
						}
						case 3:
						{
							status = r0_2.U(parcel, fieldHeader);
							break;
						}
						case 4:
						{
							connectionParams = (ConnectionParams) r0_2.x(parcel, fieldHeader, ConnectionParams.CREATOR);
							break;
						}
						default:
						{
							r0_2.c0(parcel, fieldHeader);
							break;
						}
					}
				}
				r0_2.C(parcel, end);
				// BindingHolder is built empty and filled by field assignment rather than by a
				// constructor. The bundle from field 1 lands in extras.
				final BindingHolder bindingHolder = new BindingHolder();
				bindingHolder.extras = bundle;
				bindingHolder.specs = specs;
				bindingHolder.status = status;
				bindingHolder.connectionParams = connectionParams;
				return bindingHolder;
			}
			case 13:
			{
				int end = r0_2.g0(parcel);
				ConnectionSettings settings = null;
				boolean enabled = false;
				boolean multiple = false;
				int[] values = null;
				int count = 0;
				int[] extraValues = null;
				while(parcel.dataPosition() < end)
				{
					int fieldHeader = parcel.readInt();
					switch((char) fieldHeader)
					{
						case 1:
						{
							settings = (ConnectionSettings) r0_2.x(parcel, fieldHeader, ConnectionSettings.CREATOR);
							break;
						}
						case 2:
						{
							enabled = r0_2.T(parcel, fieldHeader);
							break;
						}
						case 3:
						{
							multiple = r0_2.T(parcel, fieldHeader);
							break;
						}
						case 4:
						{
							int size = r0_2.V(parcel, fieldHeader);
							int dataPosition = parcel.dataPosition();
							// Fields 4 and 6 each use the size-and-skip pattern. Each array stays
							// null when its field is absent or has size zero.
							if(size != 0)
							{
								values = parcel.createIntArray();
								parcel.setDataPosition(dataPosition + size);
								break;
							}
							values = null;
							break;
						}
						case 5:
						{
							count = r0_2.U(parcel, fieldHeader);
							break;
						}
						case 6:
						{
							int size = r0_2.V(parcel, fieldHeader);
							int dataPosition = parcel.dataPosition();
							if(size != 0)
							{
								extraValues = parcel.createIntArray();
								parcel.setDataPosition(dataPosition + size);
								break;
							}
							extraValues = null;
							break;
						}
						default:
						{
							r0_2.c0(parcel, fieldHeader);
							break;
						}
					}
				}
				r0_2.C(parcel, end);
				return new ConnectionParams(settings, enabled, multiple, values, count, extraValues);
			}
			case 14:
			{
				int end = r0_2.g0(parcel);
				int version = 0;
				int serviceId = 0;
				int clientVersion = 0;
				String callingPackage = null;
				IBinder binder = null;
				// Unlike the other branches, several locals start non-null: DEFAULT_SCOPES, a new
				// empty Bundle, and DEFAULT_SPECS for both spec arrays. A parcel that omits fields
				// 6, 7, 10 or 11 therefore still yields those values.
				Scope[] scopes = ClientOptions.DEFAULT_SCOPES;
				Bundle bundle = new Bundle();
				Account account = null;
				ParcelableSpec[] defaultSpecs = ClientOptions.DEFAULT_SPECS;
				// apiSpecs starts as the same array reference as defaultSpecs. Reassigning
				// defaultSpecs from field 10 does not change apiSpecs.
				ParcelableSpec[] apiSpecs = defaultSpecs;
				int extraId = 0;
				boolean requestingConnectionInfo = false;
				boolean requestingTelemetry = false;
				String attributionTag = null;
				while(parcel.dataPosition() < end)
				{
					final int fieldHeader = parcel.readInt();
					switch((char) fieldHeader)
					{
						case 1:
						{
							version = r0_2.U(parcel, fieldHeader);
							break;
						}
						case 2:
						{
							serviceId = r0_2.U(parcel, fieldHeader);
							break;
						}
						case 3:
						{
							clientVersion = r0_2.U(parcel, fieldHeader);
							break;
						}
						case 4:
						{
							callingPackage = r0_2.y(parcel, fieldHeader);
							break;
						}
						case 5:
						{
							final int size = r0_2.V(parcel, fieldHeader);
							final int dataPosition = parcel.dataPosition();
							if(size == 0)
							{
								binder = null;
								break;
							}
							binder = parcel.readStrongBinder();
							parcel.setDataPosition(dataPosition + size);
							break;
						}
						case 6:
						{
							scopes = (Scope[]) r0_2.z(parcel, fieldHeader, Scope.CREATOR);
							break;
						}
						case 7:
						{
							final int size = r0_2.V(parcel, fieldHeader);
							final int dataPosition = parcel.dataPosition();
							// A zero-sized field 7 replaces the empty default Bundle with null. An
							// absent field and a zero-sized one therefore give different results.
							if(size == 0)
							{
								bundle = null;
								break;
							}
							bundle = parcel.readBundle();
							parcel.setDataPosition(dataPosition + size);
							break;
						}
						case 8:
						{
							account = (Account) r0_2.x(parcel, fieldHeader, Account.CREATOR);
							break;
						}
						// There is no case 9, so a header for field 9 goes to the default branch
						// like any unknown id.
						case 10:
						{
							defaultSpecs = (ParcelableSpec[]) r0_2.z(parcel, fieldHeader, ParcelableSpec.CREATOR);
							break;
						}
						case 11:
						{
							apiSpecs = (ParcelableSpec[]) r0_2.z(parcel, fieldHeader, ParcelableSpec.CREATOR);
							break;
						}
						case 12:
						{
							requestingTelemetry = r0_2.T(parcel, fieldHeader);
							break;
						}
						case 13:
						{
							extraId = r0_2.U(parcel, fieldHeader);
							break;
						}
						case 14:
						{
							requestingConnectionInfo = r0_2.T(parcel, fieldHeader);
							break;
						}
						case 15:
						{
							attributionTag = r0_2.y(parcel, fieldHeader);
							break;
						}
						default:
						{
							r0_2.c0(parcel, fieldHeader);
							break;
						}
					}
				}
				r0_2.C(parcel, end);
				// The boolean from field 12 is passed before extraId from field 13 and the boolean
				// from field 14. The argument order follows the ids, not the order in which the
				// locals are declared.
				return new ClientOptions(version, serviceId, clientVersion, callingPackage, binder, scopes, bundle, account, defaultSpecs, apiSpecs, requestingTelemetry, extraId, requestingConnectionInfo, attributionTag);
			}
			case 15:
			{
				return new ParcelableStateA(parcel);
			}
			case 16:
			{
				return new ParcelableStateB(parcel);
			}
			case 17:
			{
				return new ParcelableStateC(parcel);
			}
			case 18:
			{
				// Types 18 to 20 use no field headers; values are read by position. Each readInt
				// must stay in this order, because one missing or extra read shifts every later
				// value.
				CallbackFlags flags = new CallbackFlags();
				flags.position = parcel.readInt();
				flags.offset = parcel.readInt();
				// Only an exact 1 yields true; 0, 2 or -1 all give false.
				flags.fromEnd = (parcel.readInt() == 1);
				return flags;
			}
			case 19:
			{
				CallbackInfo callbackInfo = new CallbackInfo();
				callbackInfo.position = parcel.readInt();
				callbackInfo.direction = parcel.readInt();
				callbackInfo.hasGapAfter = (parcel.readInt() == 1);
				final int length = parcel.readInt();
				// For a count of 0 or below no array is allocated and gaps is not assigned here.
				// For a count of 3, a three-element array is created and filled by readIntArray.
				if(length > 0)
				{
					callbackInfo.gaps = new int[length];
					parcel.readIntArray(callbackInfo.gaps);
				}
				return callbackInfo;
			}
			case 20:
			{
				CallbackConfig callbackConfig = new CallbackConfig();
				callbackConfig.anchorPosition = parcel.readInt();
				callbackConfig.visibleAnchorPosition = parcel.readInt();
				// offsetsSize is stored on the object exactly as read, even when it is 0 or
				// negative and offsets is left unassigned.
				callbackConfig.offsetsSize = parcel.readInt();
				if(callbackConfig.offsetsSize > 0)
				{
					callbackConfig.offsets = new int[callbackConfig.offsetsSize];
					parcel.readIntArray(callbackConfig.offsets);
				}
				// The lookup count is read only after the whole offsets block, so the two arrays
				// cannot be reordered independently.
				callbackConfig.lookupSize = parcel.readInt();
				if(callbackConfig.lookupSize > 0)
				{
					callbackConfig.lookup = new int[callbackConfig.lookupSize];
					parcel.readIntArray(callbackConfig.lookup);
				}
				// Three flags follow in fixed order, each true only for an exact 1.
				callbackConfig.reverse = (parcel.readInt() == 1);
				callbackConfig.anchorFromEnd = (parcel.readInt() == 1);
				callbackConfig.lastRtl = (parcel.readInt() == 1);
				// The list is read with the class loader that loaded CallbackInfo.
				callbackConfig.items = parcel.readArrayList(CallbackInfo.class.getClassLoader());
				return callbackConfig;
			}
			case 21:
			{
				return new ParcelableEvent(parcel);
			}
			case 22:
			{
				// The parcel itself must be non-null before any read.
				Preconditions.checkParameterNotNull(parcel, "inParcel");
				final Parcelable parcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
				// The IntentSender is required, so a null read fails this check before the cast.
				// The Intent read next is not checked and may be null.
				Preconditions.checkNotNull(parcelable);
				final IntentSender intentSender = (IntentSender) parcelable;
				final Intent intent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
				// The two ints are read as mask first, then values, and are passed to the
				// constructor in that order.
				final int flagsMask = parcel.readInt();
				final int flagsValues = parcel.readInt();
				final ParcelableRequest parcelableRequest = new ParcelableRequest(intentSender, intent, flagsMask, flagsValues);
				return parcelableRequest;
			}
			// Case 24 appears before 23, but a switch dispatches by value, so label order has no
			// effect.
			case 24:
			{
				return new ParcelableDelegate(parcel);
			}
			case 23:
			{
				return new ParcelableHandle(parcel);
			}
			case 25:
			{
				int end = r0_2.g0(parcel);
				int code = 0;
				Intent intent = null;
				int version = 0;
				while(parcel.dataPosition() < end)
				{
					int fieldHeader = parcel.readInt();
					switch((char) fieldHeader)
					{
						case 1:
						{
							version = r0_2.U(parcel, fieldHeader);
							break;
						}
						case 2:
						{
							code = r0_2.U(parcel, fieldHeader);
							break;
						}
						case 3:
						{
							intent = (Intent) r0_2.x(parcel, fieldHeader, Intent.CREATOR);
							break;
						}
						default:
						{
							r0_2.c0(parcel, fieldHeader);
							break;
						}
					}
				}
				r0_2.C(parcel, end);
				// ParcelableRecord receives version, code and intent in field-id order.
				return new ParcelableRecord(version, code, intent);
			}
			case 26:
			{
				int end = r0_2.g0(parcel);
				ArrayList<String> list = null;
				String name = null;
				while(parcel.dataPosition() < end)
				{
					int fieldHeader = parcel.readInt();
					switch((char) fieldHeader)
					{
						case 1:
						{
							final int size = r0_2.V(parcel, fieldHeader);
							final int dataPosition = parcel.dataPosition();
							if(size == 0)
							{
								// As elsewhere, a zero-sized field leaves the list null rather
								// than empty.
								list = null;
								break;
							}
							list = parcel.createStringArrayList();
							parcel.setDataPosition(dataPosition + size);
							break;
						}
						case 2:
						{
							name = r0_2.y(parcel, fieldHeader);
							break;
						}
						default:
						{
							r0_2.c0(parcel, fieldHeader);
							break;
						}
					}
				}
				r0_2.C(parcel, end);
				// name is passed before the list, even though the list uses field 1.
				return new ParcelableItemList(name, list);
			}
			case 27:
			{
				int end = r0_2.g0(parcel);
				AccountRequest accountRequest = null;
				int version = 0;
				while(parcel.dataPosition() < end)
				{
					int fieldHeader = parcel.readInt();
					switch((char) fieldHeader)
					{
						case 1:
						{
							version = r0_2.U(parcel, fieldHeader);
							break;
						}
						case 2:
						{
							accountRequest = (AccountRequest) r0_2.x(parcel, fieldHeader, AccountRequest.CREATOR);
							break;
						}
						default:
						{
							r0_2.c0(parcel, fieldHeader);
							break;
						}
					}
				}
				r0_2.C(parcel, end);
				// If field 2 is absent the group holds a null AccountRequest with the version read
				// from field 1.
				return new ParcelableGroup(version, accountRequest);
			}
			case 28:
			{
				int end = r0_2.g0(parcel);
				ParcelableAction action = null;
				int version = 0;
				ServiceEndpoint endpoint = null;
				while(parcel.dataPosition() < end)
				{
					int fieldHeader = parcel.readInt();
					switch((char) fieldHeader)
					{
						case 1:
						{
							version = r0_2.U(parcel, fieldHeader);
							break;
						}
						case 2:
						{
							action = (ParcelableAction) r0_2.x(parcel, fieldHeader, ParcelableAction.CREATOR);
							break;
						}
						case 3:
						{
							endpoint = (ServiceEndpoint) r0_2.x(parcel, fieldHeader, ServiceEndpoint.CREATOR);
							break;
						}
						default:
						{
							r0_2.c0(parcel, fieldHeader);
							break;
						}
					}
				}
				r0_2.C(parcel, end);
				// Arguments follow field ids 1 to 3; either nested object may be null if its field
				// is absent.
				return new ParcelableWrapper(version, action, endpoint);
			}
			default:
			{
				// Any type without its own case, including negative codes, builds a ParcelImpl
				// from the parcel.
				return new ParcelImpl(parcel);
			}
		}
	}

	/**
	 * Returns an array of n nulls whose element type matches the branch createFromParcel takes for
	 * the same type, including ParcelImpl for unmatched codes. n reaches the array constructor
	 * unchecked, so a negative n throws NegativeArraySizeException.
	 */
	@Override
	public Object[] newArray(int n)
	{
		switch(this.type)
		{
			case 0:
			{
				return new ParcelableSpec[n];
			}
			case 1:
			{
				return new Scope[n];
			}
			case 2:
			{
				return new Status[n];
			}
			case 3:
			{
				return new ParcelableLocator[n];
			}
			case 4:
			{
				return new ParcelableResolver[n];
			}
			case 5:
			{
				return new ParcelableSelector[n];
			}
			case 6:
			{
				return new ParcelableIntentHolder[n];
			}
			case 7:
			{
				return new ServiceList[n];
			}
			case 8:
			{
				return new ServiceConfig[n];
			}
			case 9:
			{
				return new AccountRequest[n];
			}
			case 10:
			{
				return new ServiceEndpoint[n];
			}
			case 11:
			{
				return new ConnectionSettings[n];
			}
			case 12:
			{
				return new BindingHolder[n];
			}
			case 13:
			{
				return new ConnectionParams[n];
			}
			case 14:
			{
				return new ClientOptions[n];
			}
			case 15:
			{
				return new ParcelableStateA[n];
			}
			case 16:
			{
				return new ParcelableStateB[n];
			}
			case 17:
			{
				return new ParcelableStateC[n];
			}
			case 18:
			{
				return new CallbackFlags[n];
			}
			case 19:
			{
				return new CallbackInfo[n];
			}
			case 20:
			{
				return new CallbackConfig[n];
			}
			case 21:
			{
				return new ParcelableEvent[n];
			}
			case 22:
			{
				return new ParcelableRequest[n];
			}
			case 24:
			{
				return new ParcelableDelegate[n];
			}
			case 23:
			{
				return new ParcelableHandle[n];
			}
			case 25:
			{
				return new ParcelableRecord[n];
			}
			case 26:
			{
				return new ParcelableItemList[n];
			}
			case 27:
			{
				return new ParcelableGroup[n];
			}
			case 28:
			{
				return new ParcelableWrapper[n];
			}
			default:
			{
				return new ParcelImpl[n];
			}
		}
	}

	/**
	 * Each int and boolean gets a header built from its field id and 4, then one int. The block
	 * opened at the start is closed only after field 15, so every field must be written between
	 * those two calls.
	 */
	public static void writeToParcel(final ClientOptions options, final Parcel parcel, int flags)
	{
		// The returned position is kept so that the closing call at the end can refer back to the
		// start of the block.
		final int headerStart = CoroutineUtil.beginHeader(parcel, 20293);
		final int version = options.version;
		CoroutineUtil.writeHeader(parcel, 1, 4);
		parcel.writeInt(version);
		final int serviceId = options.serviceId;
		CoroutineUtil.writeHeader(parcel, 2, 4);
		parcel.writeInt(serviceId);
		final int clientVersion = options.clientVersion;
		CoroutineUtil.writeHeader(parcel, 3, 4);
		parcel.writeInt(clientVersion);
		CoroutineUtil.writeStringField(parcel, 4, options.callingPackage);
		final IBinder accountAccessor = options.accountAccessor;
		// A null binder writes no field 5 at all, so the type 14 reader keeps binder null.
		// Likewise a null extras omits field 7, and the reader then keeps its new empty Bundle
		// rather than null.
		if(accountAccessor != null)
		{
			final int binderStart = CoroutineUtil.beginHeader(parcel, 5);
			parcel.writeStrongBinder(accountAccessor);
			CoroutineUtil.endHeader(parcel, binderStart);
		}
		CoroutineUtil.writeTypedArrayField(parcel, 6, options.scopes, flags);
		final Bundle extras = options.extras;
		if(extras != null)
		{
			final int bundleStart = CoroutineUtil.beginHeader(parcel, 7);
			parcel.writeBundle(extras);
			CoroutineUtil.endHeader(parcel, bundleStart);
		}
		CoroutineUtil.writeParcelableField(parcel, 8, options.account, flags);
		// Ids jump from 8 to 10, matching the reader, which has no case for field 9.
		CoroutineUtil.writeTypedArrayField(parcel, 10, options.defaultSpecs, flags);
		CoroutineUtil.writeTypedArrayField(parcel, 11, options.apiSpecs, flags);
		final boolean requestingTelemetry = options.requestingTelemetry;
		CoroutineUtil.writeHeader(parcel, 12, 4);
		// true is written as 1 and false as 0, which the reader's boolean fields receive back.
		parcel.writeInt((int)(requestingTelemetry ? 1 : 0));
		final int extraId = options.extraId;
		CoroutineUtil.writeHeader(parcel, 13, 4);
		parcel.writeInt(extraId);
		final boolean requestingConnectionInfo = options.requestingConnectionInfo;
		CoroutineUtil.writeHeader(parcel, 14, 4);
		parcel.writeInt((int)(requestingConnectionInfo ? 1 : 0));
		CoroutineUtil.writeStringField(parcel, 15, options.attributionTag);
		// Closes the block opened at the start, after the last field, 15, has been written.
		CoroutineUtil.endHeader(parcel, headerStart);
	}
}
