/*
 * Tests three window layout backends against a WindowLayoutComponent whose listeners the test can
 * inspect and whose deliver call pushes layouts. Each callback made by into records the feature
 * list of every layout it receives. The extension and direct backends share one component
 * registration per activity. They replay the last layout to a late callback and unregister only
 * when the last callback is removed. The no-op backend and non-activity contexts get one empty
 * layout at once.
 */
package app.windowlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.window.extensions.layout.WindowLayoutInfo;

import java.util.ArrayList;
import java.util.List;

import o1.i_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WindowLayoutBackendsTest {
    /**
     * FOLD and HINGE are one-element lists delivered as feature lists, so received layouts are
     * compared by list equality.
     */
    private static final List FOLD = List.of("fold"), HINGE = List.of("hinge");
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();
    private final WindowLayoutComponent component = new WindowLayoutComponent();
    private final List<List> got1 = new ArrayList<>(), got2 = new ArrayList<>();
    private final i_2 cb1 = into(got1), cb2 = into(got2);

    private static i_2 into(List<List> received) {
        // Only the layout's a list is kept, in order of arrival.
        return layout -> received.add(layout.a);
    }

    @Test
    public void extensionBackendRegistersActivityOnceAndAnswersOtherContextsEmpty() {
        ExtensionWindowLayoutBackend backend = new ExtensionWindowLayoutBackend(component, new k1.a_2());
        backend.a(activity, null, cb1);
        backend.a(activity, null, cb2);
        // Two callbacks on one activity share one component listener and one registration entry.
        assertEquals(1, component.listeners.size());
        assertEquals(1, backend.collectorToRegistration.size());
        component.deliver(activity, new WindowLayoutInfo(FOLD));
        assertEquals(List.of(FOLD), got1);
        assertEquals(List.of(FOLD), got2);

        List<List> app = new ArrayList<>();
        backend.a(RuntimeEnvironment.getApplication(), null, into(app));
        // The application context is answered once with an empty list and adds no listener to the
        // component.
        assertEquals(List.of(List.of()), app);
        assertEquals(1, component.listeners.size());
    }

    @Test
    public void noOpBackendAnswersOneEmptyLayoutAtOnce() {
        NoOpWindowLayoutBackend backend = new NoOpWindowLayoutBackend();
        backend.a(activity, null, cb1);
        assertEquals(List.of(List.of()), got1);
    }

    @Test
    public void sharingRules() {
        // The same sharing scenario runs for the extension backend (i == 0) and the direct
        // backend.
        for (int i = 0; i < 2; i++) {
            WindowLayoutComponent device = new WindowLayoutComponent();
            p1.a_2 backend = i == 0 ? new ExtensionWindowLayoutBackend(device, new k1.a_2()) : new DirectWindowLayoutBackend(device);
            List<List> first = new ArrayList<>(), late = new ArrayList<>();
            i_2 firstCb = into(first), lateCb = into(late);
            backend.a(activity, null, firstCb);
            device.deliver(activity, new WindowLayoutInfo(FOLD));
            backend.a(activity, null, lateCb);
            // The late callback gets the last delivered layout, FOLD, as soon as it registers.
            assertEquals(List.of(FOLD), late);

            // cb2 was never registered with this backend, so removing it leaves both callbacks
            // receiving HINGE.
            backend.b(cb2);
            device.deliver(activity, new WindowLayoutInfo(HINGE));
            assertEquals(List.of(FOLD, HINGE), first);
            assertEquals(List.of(FOLD, HINGE), late);

            backend.b(firstCb);
            // The component listener stays until the activity's last callback is removed.
            assertEquals(1, device.listeners.size());
            backend.b(lateCb);
            assertTrue(device.listeners.isEmpty());
        }
    }
}
