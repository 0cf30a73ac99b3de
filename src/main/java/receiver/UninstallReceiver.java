package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.util.Log;

import com.pure.player.MainActivity;

/**
 * Hears the installer's uninstall result: a status asking for the user's confirmation starts the confirmation
 * intent the installer sent; a final status is logged and ends this registration.
 */
public final class UninstallReceiver extends BroadcastReceiver {
    // Id of the merged lambda this runs; only the uninstall result (3) is here.
    public final int classId;
    public final MainActivity activity;

    public UninstallReceiver(MainActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
        if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
            Intent confirm = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            if (confirm != null) activity.startActivity(confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        Log.i("UninstallHelper", "uninstall status " + status + ": " + intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE));
        activity.getApplicationContext().unregisterReceiver(this);
    }
}
