package app.migration;

import J2.m_2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.pure.player.MainActivity;

import io.flutter.plugin.editing.j_2;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import probe.ProbeRunnable;

import receiver.UninstallReceiver;

import sibling.Base64Util;

import token.IssueTokenRunnable;

/**
 * One method-channel handler per classId: 0 handles the screen-on switch, 1 the device id,
 * anything else the migration calls. Unknown method names get result.b().
 */
public final class PlayerMethodHandler implements m_2 {

    // Selects which of the merged channel handlers runs.
    public final int classId;
    public final MainActivity activity;

    public PlayerMethodHandler(MainActivity mainActivity, int classId) {
        this.classId = classId;
        this.activity = mainActivity;
    }

    @Override
    public final void h(B0.b_2 call, I2.m_2 result) throws JSONException {
        switch (this.classId) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(call, "call");
                String method = call.q;
                if (Intrinsics.areEqual(method, "setKeepScreenOn")) {
                    Boolean enabled = (Boolean) call.r("enabled");
                    // A missing "enabled" argument counts as false, so the flag is cleared.
                    if (enabled == null) {
                        enabled = Boolean.FALSE;
                    }
                    // Window flags must change on the UI thread; the runnable sends the reply from
                    // there.
                    activity.runOnUiThread(new KeepScreenOnRunnable(enabled.booleanValue(), activity, result));
                    return;
                }
                result.b();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(call, "call");
                String method = call.q;
                if (Intrinsics.areEqual(method, "getDeviceId")) {
                    try {
                        String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                        // Reports a null or empty id as an UNAVAILABLE error rather than returning
                        // an empty string.
                        if (androidId == null || androidId.length() <= 0) {
                            result.a("UNAVAILABLE", "Android ID is null or empty", null);
                            return;
                        } else {
                            result.d(androidId);
                            return;
                        }
                    } catch (Exception e) {
                        result.a("ERROR", e.getMessage(), null);
                        return;
                    }
                }
                result.b();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(call, "call");
                String method = call.q;
                if (method == null) {
                    result.b();
                    return;
                }
                // Cases are String.hashCode values of the method names. The equals check guards
                // against collisions; a mismatch breaks out to result.b().
                switch (method.hashCode()) {
                    case -797338184: {
                        if (!method.equals("openUninstall")) {
                            break;
                        } else {
                            Context applicationContext = activity.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                            // Targets the other package of the pair. Any package name other than
                            // the first one targets the first.
                            String target = Intrinsics.areEqual(applicationContext.getPackageName(), "com.pure.pureapp") ? "com.pureplayer.app" : "com.pure.pureapp";
                            String outcome;
                            UninstallReceiver registered = null;
                            try {
                                Context context = activity.getApplicationContext();
                                UninstallReceiver receiver = new UninstallReceiver(activity, 3);
                                // The receiver is registered before uninstall is requested, so the
                                // result broadcast cannot arrive unheard.
                                IntentFilter filter = new IntentFilter("com.pure.player.UNINSTALL_RESULT");
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    j_2.j(context, receiver, filter);
                                } else {
                                    context.registerReceiver(receiver, filter);
                                }
                                registered = receiver;
                                // PendingIntent FLAG_UPDATE_CURRENT, plus FLAG_MUTABLE from API 31
                                // on, where mutability must be stated. The installer fills in
                                // extras, so the intent has to be mutable.
                                int mutableFlag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
                                // Bound to this package so only this app receives the result
                                // broadcast.
                                Intent callback = new Intent("com.pure.player.UNINSTALL_RESULT").setPackage(context.getPackageName());
                                PendingIntent callbackPending = PendingIntent.getBroadcast(context, 0, callback, mutableFlag);
                                context.getPackageManager().getPackageInstaller().uninstall(target, callbackPending.getIntentSender());
                                Log.i("UninstallHelper", "PackageInstaller.uninstall requested for ".concat(target));
                                outcome = "started_installer";
                            } catch (Exception installerError) {
                                Log.w("UninstallHelper", "PackageInstaller path failed: " + installerError.getClass().getSimpleName() + " — falling back");
                                // No result broadcast will come to end the registration, so it ends here.
                                if (registered != null) {
                                    activity.getApplicationContext().unregisterReceiver(registered);
                                }
                                try {
                                    Intent delete = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + target)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    Intrinsics.checkNotNullExpressionValue(delete, "addFlags(...)");
                                    if (activity.getPackageManager().resolveActivity(delete, 0) == null) {
                                        Log.w("UninstallHelper", "ACTION_DELETE does not resolve for ".concat(target));
                                        outcome = "unresolvable";
                                    } else {
                                        activity.startActivity(delete);
                                        Log.i("UninstallHelper", "ACTION_DELETE started for ".concat(target));
                                        outcome = "started_intent";
                                    }
                                } catch (Exception intentError) {
                                    Log.w("UninstallHelper", "ACTION_DELETE failed: ".concat(intentError.getClass().getSimpleName()));
                                    outcome = "error_" + intentError.getClass().getSimpleName();
                                }
                            }
                            // Exactly one reply per call: started_installer, started_intent,
                            // unresolvable or error_<ExceptionName>.
                            result.d(outcome);
                            return;
                        }
                    }
                    case 106940336: {
                        if (!method.equals("probe")) {
                            break;
                        } else {
                            // Runs off the platform thread; the runnable owns the reply, so none
                            // is sent here.
                            new Thread(new ProbeRunnable(activity, 15, result)).start();
                            return;
                        }
                    }
                    case 179066736: {
                        if (!method.equals("canUninstallSibling")) {
                            break;
                        } else {
                            // Always replies true. The lookups here do not change the answer.
                            Context applicationContext = activity.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                            Intrinsics.areEqual(applicationContext.getPackageName(), "com.pure.pureapp");
                            Intrinsics.checkNotNullExpressionValue(activity.getApplicationContext(), "getApplicationContext(...)");
                            result.d(Boolean.TRUE);
                            return;
                        }
                    }
                    case 1433059488: {
                        if (!method.equals("issueToken")) {
                            break;
                        } else {
                            String nonceHash = (String) call.r("nonceHash");
                            String targetPackage = (String) call.r("targetPackage");
                            // Both arguments must be non-empty; otherwise BAD_ARGS is returned and
                            // no thread starts.
                            if (nonceHash == null || nonceHash.length() == 0 || targetPackage == null || targetPackage.length() == 0) {
                                result.a("BAD_ARGS", "nonceHash and targetPackage are required", null);
                                return;
                            } else {
                                new Thread(new IssueTokenRunnable(activity, nonceHash, targetPackage, result, 6)).start();
                                return;
                            }
                        }
                    }
                    case 1915673975: {
                        if (!method.equals("describeSibling")) {
                            break;
                        } else {
                            Context context = activity.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
                            // Reply shape: {"self":…, "package":…, "installed":bool,
                            // "available":…, "unremovable":bool}, sent as a JSON string.
                            JSONObject description = new JSONObject().put("self", context.getPackageName()).put("package", Base64Util.siblingPackage(context));
                            String packageName = Base64Util.siblingPackage(context);
                            boolean installed;
                            try {
                                // getPackageInfo throws when the package is absent, so any
                                // exception means not installed.
                                context.getPackageManager().getPackageInfo(packageName, 0);
                                installed = true;
                            } catch (Exception ignored) {
                                installed = false;
                            }
                            JSONObject withAvailability = description.put("installed", installed).put("available", Base64Util.isAvailable(context));
                            String infoPackageName = Base64Util.siblingPackage(context);
                            boolean unremovable;
                            try {
                                ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(infoPackageName, 0);
                                Intrinsics.checkNotNullExpressionValue(applicationInfo, "getApplicationInfo(...)");
                                int flags = applicationInfo.flags;
                                // A system app, or an updated system app, is unremovable. For a
                                // package that cannot be looked up, unremovable is false.
                                unremovable = (flags & ApplicationInfo.FLAG_SYSTEM) != 0 || (flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
                            } catch (Exception ignored) {
                                unremovable = false;
                            }
                            JSONObject complete = withAvailability.put("unremovable", unremovable);
                            String json = complete.toString();
                            Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
                            result.d(json);
                            return;
                        }
                    }
                }
                result.b();
                return;
            }
        }
    }
}
