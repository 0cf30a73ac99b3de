// Stand-in for the player engine's listener set: a(listener) adds one, e(eventId, event) calls each listener with the
// event, release() drops them all. The player uses it on the main looper only.
package V;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class o_2<T> {
    private final CopyOnWriteArrayList<T> listeners = new CopyOnWriteArrayList<>();

    public void a(T listener) {
        listeners.add(listener);
    }

    public void e(int eventId, Consumer<? super T> event) {
        for (T listener : listeners) event.accept(listener);
    }

    public void release() {
        listeners.clear();
    }
}
