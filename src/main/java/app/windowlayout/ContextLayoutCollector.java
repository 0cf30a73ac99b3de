package app.windowlayout;

import android.content.Context;

import androidx.window.extensions.core.util.function.Consumer;
import androidx.window.extensions.layout.WindowLayoutInfo;

import o1.i_2;
import o1.k_2;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the last converted layout for one Context and fans it out to listeners. latestLayout stays
 * null until the first update.
 */
public final class ContextLayoutCollector implements B.a_2, Consumer {
    public final Context context;
    public final ReentrantLock lock;
    public final LinkedHashSet listeners;
    public k_2 latestLayout;

    public ContextLayoutCollector(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.lock = new ReentrantLock();
        this.listeners = new LinkedHashSet();
    }

    public void onLayoutChanged(WindowLayoutInfo value) {
        Intrinsics.checkNotNullParameter(value, "value");
        ReentrantLock lock = this.lock;
        lock.lock();
        // Listeners are called while this lock is held, so a slow listener delays addListener and
        // removeListener for this Context.
        try {
            this.latestLayout = q1.e.b(this.context, value);
            Iterator iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                B.a_2 listener = (B.a_2) iterator.next();
                listener.accept(this.latestLayout);
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void accept(Object value) {
        onLayoutChanged((WindowLayoutInfo) value);
    }

    public void addListener(i_2 listener) {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            k_2 currentLayout = this.latestLayout;
            // A late listener first gets the cached layout and then joins the set, so it sees each
            // value once. Before any update it gets nothing until one arrives.
            if (currentLayout != null) {
                listener.accept(currentLayout);
            }
            this.listeners.add(listener);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Reads without this lock; the backends call it while holding their own lock, around
     * removeListener.
     */
    public boolean hasNoListeners() {
        return this.listeners.isEmpty();
    }

    public void removeListener(B.a_2 listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            this.listeners.remove(listener);
        } finally {
            lock.unlock();
        }
    }
}
