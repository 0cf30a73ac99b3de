package sibling;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

import app.migration.PlaybackServiceConnection;

import com.pure.player.MigrationService;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/** The other package of the pair: its name, whether its MigrationService resolves, and calls into that service. */
public final class Base64Util {

    public static String siblingPackage(Context ctx) {
        return "com.pure.pureapp".equals(ctx.getPackageName()) ? "com.pureplayer.app" : "com.pure.pureapp";
    }

    static Intent serviceIntent(Context ctx) {
        return new Intent().setClassName(siblingPackage(ctx), MigrationService.class.getName());
    }

    public static boolean isAvailable(Context ctx) {
        return ctx.getPackageManager().resolveService(serviceIntent(ctx), 0) != null;
    }

    /**
     * Binds the sibling's MigrationService (waiting at most 5 s), sends transaction code with the interface token and
     * what writer writes, and gives the JSON string it replies, or an error JSON. Call off the UI thread: the
     * connection arrives there.
     */
    public static String call(Context ctx, int code, Function1 writer) {
        Ref.ObjectRef holder = new Ref.ObjectRef();
        PlaybackServiceConnection connection = new PlaybackServiceConnection(holder, new CountDownLatch(1));
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        boolean bound = false;
        try {
            bound = ctx.bindService(serviceIntent(ctx), connection, Context.BIND_AUTO_CREATE);
            if (!bound || !connection.latch.await(5, TimeUnit.SECONDS) || holder.element == null) {
                return MigrationService.errorResult("unreachable");
            }
            data.writeInterfaceToken("com.pure.player.IMigration");
            writer.invoke(data);
            if (!((IBinder) holder.element).transact(code, data, reply, 0)) {
                return MigrationService.errorResult("rejected");
            }
            reply.readException();
            return reply.readString();
        } catch (Exception e) {
            return MigrationService.errorResult("error_" + e.getClass().getSimpleName());
        } finally {
            if (bound) ctx.unbindService(connection);
            data.recycle();
            reply.recycle();
        }
    }
}
