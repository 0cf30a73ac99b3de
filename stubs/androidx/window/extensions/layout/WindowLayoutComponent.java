// Stand-in for the device's window layout component: keeps layout listeners per Context and, through deliver, hands
// them the layouts a runner or test gives it, as the device does on a fold or rotation.
package androidx.window.extensions.layout;

import android.content.Context;

import androidx.window.extensions.core.util.function.Consumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WindowLayoutComponent {
    /** Each registered listener and the Context it listens to. */
    public final Map<Consumer<WindowLayoutInfo>, Context> listeners = new LinkedHashMap<>();

    public synchronized void addWindowLayoutInfoListener(Context context, Consumer<WindowLayoutInfo> listener) {
        listeners.put(listener, context);
    }

    public synchronized void removeWindowLayoutInfoListener(Consumer<WindowLayoutInfo> listener) {
        listeners.remove(listener);
    }

    /** Pushes a new layout to every listener of the context, on the caller's thread. */
    public void deliver(Context context, WindowLayoutInfo info) {
        List<Consumer<WindowLayoutInfo>> targets = new ArrayList<>();
        synchronized (this) {
            listeners.forEach((listener, owner) -> {
                if (owner == context) {
                    targets.add(listener);
                }
            });
        }
        for (Consumer<WindowLayoutInfo> listener : targets) {
            listener.accept(info);
        }
    }
}
