package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;

import com.pure.player.MigrationService;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowPackageManager;

/** Plays the device around the app: the sibling com.pureplayer.app signed "same" or "foreign", or "absent". */
public final class Sibling {
    public static final String PACKAGE = "com.pureplayer.app";
    public static final int UID = 10234;

    public static void install(Application app, String mode) {
        ComponentName service = new ComponentName(PACKAGE, MigrationService.class.getName());
        if (mode.equals("absent")) {
            shadowOf(app).declareComponentUnbindable(service);
            return;
        }
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        Signature own = new Signature("c0ffee01");
        pm.getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[] {own};
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        info.applicationInfo.uid = UID;
        info.signatures = new Signature[] {mode.equals("same") ? own : new Signature("badc0de2")};
        ServiceInfo serviceInfo = new ServiceInfo();
        serviceInfo.packageName = PACKAGE;
        serviceInfo.name = service.getClassName();
        serviceInfo.applicationInfo = info.applicationInfo;
        serviceInfo.exported = true;
        info.services = new ServiceInfo[] {serviceInfo};
        pm.installPackage(info);
        // One process can't be two apps: the sibling's bound service is this app's own MigrationService binder
        // (expecting the caller com.pureplayer.app), and binder calls come from the sibling's uid 10234, whose
        // packages are set to say com.pureplayer.app.
        ShadowBinder.setCallingUid(UID);
        pm.setPackagesForUid(UID, PACKAGE);
        shadowOf(app).setComponentNameAndServiceForBindService(
                service, Robolectric.setupService(MigrationService.class).onBind(null));
    }
}
