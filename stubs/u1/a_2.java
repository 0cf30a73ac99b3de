// Stand-in for the screen-brightness plugin: i(activity) reads the current brightness (the window's, else the system
// setting), t holds the last value read (property w[0]), v the brightness the app set itself (null: none); attach
// opens its event channel, whose listen emits the current brightness.
package u1;

import android.app.Activity;
import android.provider.Settings;

import app.migration.MultiModeFunction;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class a_2 {
    public static final String CHANNEL = "screen_brightness/changed";
    public static final KProperty[] w = {new MutablePropertyReference1Impl(a_2.class, "systemBrightness", "getSystemBrightness()F", 0)};
    public final D.j_2 t = new D.j_2();
    public Float v;

    public float i(Activity activity) {
        float window = activity.getWindow().getAttributes().screenBrightness;
        if (window >= 0) return window;
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255) / 255f;
    }

    public void attach(J2.f_2 messenger, A2.e binding) {
        new B1.b_2(messenger, CHANNEL).y0(new J2.h_2() {
            @Override
            public void b(J2.g_2 sink) {
                new MultiModeFunction(a_2.this, 1, binding).invoke(sink);
            }

            @Override
            public void f() {
            }
        });
    }
}
