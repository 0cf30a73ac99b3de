/*
 * Tests ParcelCreator, which maps an integer type code to a parcelable type. createFromParcel
 * reads an object of that type, and newArray builds an array of it. Each test type is written with
 * writeToParcel and read back both through ParcelCreator and through readParcelable. The two are
 * compared field by field using values, which turns public fields into text. Further tests cover
 * ClientOptions defaults, the field reader's rules for unknown, repeated and overrunning fields,
 * and the ParcelImpl fallback for codes outside the table.
 */
package parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static util.CoroutineUtil.beginHeader;
import static util.CoroutineUtil.endHeader;
import static util.CoroutineUtil.writeHeader;
import static util.CoroutineUtil.writeIntField;
import static util.CoroutineUtil.writeStringField;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Binder;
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
import connection.AccountRequest;
import connection.BindingHolder;
import connection.ClientOptions;
import connection.ConnectionParams;
import connection.ConnectionSettings;
import connection.ServiceConfig;
import connection.ServiceEndpoint;
import connection.ServiceList;
import handle.ParcelableDelegate;
import handle.ParcelableHandle;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import parcelables.ParcelableIntentHolder;
import parcelables.ParcelableLocator;
import parcelables.ParcelableResolver;
import parcelables.ParcelableSelector;
import records.ParcelableGroup;
import records.ParcelableItemList;
import records.ParcelableRecord;
import records.ParcelableWrapper;
import request.ParcelableEvent;
import request.ParcelableRequest;
import state.ParcelableStateA;
import state.ParcelableStateB;
import state.ParcelableStateC;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorTest {

    @Test
    public void everyTypeRoundTrips() throws Exception {
        Intent intent = new Intent("go").putExtra("n", 1);
        // FLAG_IMMUTABLE is passed so that PendingIntent.getActivity accepts the request on recent
        // platform levels.
        PendingIntent pending = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 1, intent, PendingIntent.FLAG_IMMUTABLE);
        IBinder binder = new Binder();
        Parcel target = Parcel.obtain();
        target.writeStrongBinder(binder);
        // Rewinding lets IntentSender.readIntentSenderOrNullFromParcel read the binder back as the
        // sender's target.
        target.setDataPosition(0);
        Account account = new Account("me", "kind");
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        ParcelableSpec spec = new ParcelableSpec(7, "spec", 3);
        ParcelableAction action = new ParcelableAction(4, pending);
        ConnectionSettings settings = new ConnectionSettings(1, true, true, 5, 6);
        ConnectionParams params = new ConnectionParams(settings, true, false, new int[] {1, 2}, 3, new int[] {4});
        ServiceEndpoint endpoint = new ServiceEndpoint(2, binder, action, true, true);
        ServiceConfig config = new ServiceConfig(1, 2, 3, 4, 5, "n", "d", 6, 7);
        AccountRequest accountRequest = new AccountRequest(2, account, 1, new GoogleSignInAccount("a@b"));
        BindingHolder holder = new BindingHolder();
        // The holder's fields are set directly, so values compares exactly these after the round
        // trip.
        holder.extras = extras; holder.specs = new ParcelableSpec[] {spec}; holder.status = 9; holder.connectionParams = params;
        CallbackFlags flags = new CallbackFlags();
        flags.position = 3; flags.offset = -4; flags.fromEnd = true;
        CallbackInfo info = new CallbackInfo();
        info.position = 2; info.direction = -1; info.hasGapAfter = true; info.gaps = new int[] {5, 6};
        CallbackConfig layout = new CallbackConfig();
        layout.anchorPosition = 1; layout.visibleAnchorPosition = 2; layout.offsetsSize = 2; layout.offsets = new int[] {3, 4};
        layout.lookupSize = 1; layout.lookup = new int[] {5}; layout.reverse = true; layout.lastRtl = true; layout.items = Arrays.asList(info);
        Parcelable[] all = {spec, new Scope("email", 2), new Status(8, "msg", pending, action),
            new ParcelableLocator(Uri.parse("content://a/b")), new ParcelableResolver(new ComponentName("p", "p.C")),
            new ParcelableSelector(new String[] {"x", "y"}, 1), new ParcelableIntentHolder(intent), new ServiceList(1, Arrays.asList(config)),
            config, accountRequest, endpoint, settings, holder, params,
            new ClientOptions(6, 7, 8, "pkg", binder, new Scope[] {new Scope("s", 1)}, extras, account, new ParcelableSpec[] {spec},
                new ParcelableSpec[] {new ParcelableSpec(1, "api", 2)}, true, 9, true, "tag"),
            new ParcelableStateA(extras), new ParcelableStateB(4, true), new ParcelableStateC(new int[] {1, 3}), flags, info, layout,
            new ParcelableEvent("e", 11), new ParcelableRequest(IntentSender.readIntentSenderOrNullFromParcel(target), intent, 1, 2), new ParcelableHandle(binder),
            new ParcelableDelegate("d", binder), new ParcelableRecord(1, 2, intent), new ParcelableItemList("l", Arrays.asList("a", "b")),
            new ParcelableGroup(3, accountRequest), new ParcelableWrapper(4, action, endpoint)};
        // Each type goes through three checks: a direct read by code, a readParcelable round trip
        // and the newArray element type.
        for (int n = 0; n < all.length; n++) {
            Parcel p = Parcel.obtain();
            all[n].writeToParcel(p, 0);
            // read rewinds to 0 before reading, so the parcel is read from its first byte.
            assertEquals("type " + n, values(all[n]), values(read(p, n)));
            p = Parcel.obtain();
            // writeParcelable also writes the class name. readParcelable then finds the class's
            // CREATOR through the test class loader.
            p.writeParcelable(all[n], 0);
            p.setDataPosition(0);
            assertEquals("type " + n, values(all[n]), values(p.readParcelable(getClass().getClassLoader())));
            assertEquals(all[n].getClass(), new ParcelCreator(n).newArray(1).getClass().getComponentType());
        }
    }

    @Test
    public void clientOptionsWithoutAccessorExtrasOrApiSpecs() {
        ParcelableSpec[] specs = {new ParcelableSpec(1, "s", 2)};
        Parcel p = Parcel.obtain();
        new ClientOptions(1, 2, 3, null, null, null, null, null, specs, null, false, 0, false, null).writeToParcel(p, 0);
        // 14 is the ClientOptions code, matching its place in all.
        ClientOptions back = (ClientOptions) read(p, 14);
        assertNull(back.accountAccessor);
        assertTrue(back.extras.isEmpty());
        // A null scopes array comes back as the shared DEFAULT_SCOPES instance, and null extras
        // come back as an empty bundle.
        assertSame(ClientOptions.DEFAULT_SCOPES, back.scopes);
        assertEquals("s", back.defaultSpecs[0].name);
        // defaultSpecs keeps what was written, while null apiSpecs becomes DEFAULT_SPECS.
        assertSame(ClientOptions.DEFAULT_SPECS, back.apiSpecs);
    }

    @Test
    public void readerRules() {
        Scope scope = (Scope) read(object(p -> {
            // Field id 9 is unknown to Scope and is skipped.
            writeIntField(p, 9, 5);
            writeIntField(p, 1, 1);
            // Field 1 is written twice and the last value, 2, wins.
            writeIntField(p, 1, 2);
            writeStringField(p, 2, "s");
        }), 1);
        assertEquals(2, scope.version);
        assertEquals("s", scope.scope);
        // This field header claims 4 bytes, but the object ends right after it. The trailing int
        // still places bytes in the parcel, so the failure comes from the object's bound.
        Parcel fieldPastEnd = object(p -> writeHeader(p, 9, 4));
        fieldPastEnd.writeInt(0);
        assertThrows(BadParcelableException.class, () -> read(fieldPastEnd, 1));
        // Type 29 is one past the last code, and it falls back to ParcelImpl, as does -1 for
        // newArray.
        assertTrue(read(Parcel.obtain(), 29) instanceof ParcelImpl);
        assertTrue(new ParcelCreator(-1).newArray(1) instanceof ParcelImpl[]);
    }

    private static Object read(Parcel p, int type) {
        p.setDataPosition(0);
        return new ParcelCreator(type).createFromParcel(p);
    }

    private static Parcel object(Consumer<Parcel> fields) {
        Parcel p = Parcel.obtain();
        // The header written with 20293 is closed after the fields, so its length covers them.
        int start = beginHeader(p, 20293);
        fields.accept(p);
        endHeader(p, start);
        return p;
    }

    /** The public instance fields, down to framework values, as text to compare what went in with what came out. */
    private static String values(Object o) throws IllegalAccessException {
        // Arrays become lists, so they compare element by element.
        if (o != null && o.getClass().isArray()) {
            List<Object> items = new ArrayList<>();
            for (int i = 0; i < Array.getLength(o); i++) items.add(Array.get(o, i));
            o = items;
        }
        // Calling size() makes the bundle unparcel its contents, so its text shows the entries.
        if (o instanceof Bundle) ((Bundle) o).size();
        // Intents compare through toUri, which includes the action and extras.
        if (o instanceof Intent) return ((Intent) o).toUri(0);
        if (o instanceof IntentSender) o = o.hashCode(); // its target binder's
        // Null and java/android values compare by their string form.
        if (o == null || !(o instanceof List) && o.getClass().getName().matches("(java|android)\\..*")) return String.valueOf(o);
        StringBuilder s = new StringBuilder(o.getClass().getSimpleName() + "{");
        // Lists recurse into each element, and other objects recurse into their public non-static
        // fields.
        if (o instanceof List) for (Object e : (List<?>) o) s.append(values(e)).append(',');
        else for (Field f : o.getClass().getFields()) {
            if (!Modifier.isStatic(f.getModifiers())) s.append(f.getName()).append('=').append(values(f.get(o))).append(',');
        }
        return s.append('}').toString();
    }
}
