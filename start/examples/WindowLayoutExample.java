/*
 * For each of three backends, builds a fresh layout component and registers two callbacks for the
 * same activity. The component then delivers two layouts, and both callbacks are removed. The
 * output shows what each callback received and how many listeners remain on the component, so the
 * backends can be compared.
 */
package examples;

import android.app.Activity;

import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.window.extensions.layout.WindowLayoutInfo;

import app.windowlayout.DirectWindowLayoutBackend;
import app.windowlayout.ExtensionWindowLayoutBackend;
import app.windowlayout.NoOpWindowLayoutBackend;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** README example: two callbacks per backend, two layouts from the stand-in device, then both callbacks removed. */
@RunWith(RobolectricTestRunner.class)
public class WindowLayoutExample {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        for (String name : List.of("extension", "direct", "no-op")) {
            // A new component per backend keeps listeners from one backend from showing up in the
            // next one's count.
            WindowLayoutComponent device = new WindowLayoutComponent();
            p1.a_2 backend = name.equals("extension") ? new ExtensionWindowLayoutBackend(device, new k1.a_2())
                    : name.equals("direct") ? new DirectWindowLayoutBackend(device) : new NoOpWindowLayoutBackend();
            List<List> first = new ArrayList<>(), second = new ArrayList<>();
            // Each callback records only the layout's a list, so the printed lists show which
            // deliveries reached it.
            o1.i_2 one = layout -> first.add(layout.a), two = layout -> second.add(layout.a);
            backend.a(activity, new a1.c_2(), one);
            backend.a(activity, new a1.c_2(), two);
            device.deliver(activity, new WindowLayoutInfo(List.of("fold flat")));
            device.deliver(activity, new WindowLayoutInfo(List.of("fold half-opened")));
            // Callbacks are removed by the same instance that was registered, so one and two must
            // stay the original lambdas.
            backend.b(one);
            backend.b(two);
            // The listener count read after both removals shows whether the backend unregistered
            // from the component.
            System.out.println(name + ": callback 1 got " + first + ", callback 2 got " + second
                    + ", device listeners left " + device.listeners.size());
        }
    }
}
