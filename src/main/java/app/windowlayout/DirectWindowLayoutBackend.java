package app.windowlayout;

import android.content.Context;

import androidx.window.extensions.layout.WindowLayoutComponent;

import o1.i_2;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same sharing rules as the extension backend, but it registers every Context directly with the
 * component. It never pushes a layout of its own.
 */
public final class DirectWindowLayoutBackend implements p1.a_2 {
    public final WindowLayoutComponent windowComponent;
    public final ReentrantLock lock;
    public final LinkedHashMap contextToCollector;
    public final LinkedHashMap listenerToContext;

    public DirectWindowLayoutBackend(WindowLayoutComponent windowComponent) {
        this.windowComponent = windowComponent;
        this.lock = new ReentrantLock();
        this.contextToCollector = new LinkedHashMap();
        this.listenerToContext = new LinkedHashMap();
    }

    @Override
    public void a(Context context, a1.c_2 executor, i_2 callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            ContextLayoutCollector collector = (ContextLayoutCollector) this.contextToCollector.get(context);
            if (collector != null) {
                collector.addListener(callback);
                this.listenerToContext.put(callback, context);
            } else {
                ContextLayoutCollector collector2 = new ContextLayoutCollector(context);
                this.contextToCollector.put(context, collector2);
                this.listenerToContext.put(callback, context);
                collector2.addListener(callback);
                // Runs after the collector has its first callback, so the component's first
                // delivery is not lost.
                this.windowComponent.addWindowLayoutInfoListener(context, collector2);
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void b(B.a_2 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            Context context = (Context) this.listenerToContext.get(callback);
            if (context == null) {
                return;
            }
            ContextLayoutCollector collector = (ContextLayoutCollector) this.contextToCollector.get(context);
            if (collector == null) {
                return;
            }
            collector.removeListener(callback);
            this.listenerToContext.remove(callback);
            // The component listener is removed only with the last callback for this Context.
            // Otherwise the remaining callbacks would stop getting updates.
            if (collector.hasNoListeners()) {
                this.contextToCollector.remove(context);
                this.windowComponent.removeWindowLayoutInfoListener(collector);
            }
        } finally {
            lock.unlock();
        }
    }
}
