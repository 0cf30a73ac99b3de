package app.windowlayout;

import android.app.Activity;
import android.content.Context;

import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.window.extensions.layout.WindowLayoutInfo;

import o1.i_2;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Shares one collector per Context among all callbacks for it. The extension registration is made
 * only for the first callback and removed when the last one leaves. All three maps change only
 * under the lock.
 */
public final class ExtensionWindowLayoutBackend implements p1.a_2 {
    public final WindowLayoutComponent windowComponent;
    public final k1.a_2 registrar;
    public final ReentrantLock lock;
    public final LinkedHashMap contextToCollector;
    public final LinkedHashMap listenerToContext;
    public final LinkedHashMap collectorToRegistration;

    public ExtensionWindowLayoutBackend(WindowLayoutComponent windowComponent, k1.a_2 registrar) {
        this.windowComponent = windowComponent;
        this.registrar = registrar;
        this.lock = new ReentrantLock();
        this.contextToCollector = new LinkedHashMap();
        this.listenerToContext = new LinkedHashMap();
        this.collectorToRegistration = new LinkedHashMap();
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
                if (context instanceof Activity) {
                    l1.d_2 registration = this.registrar.a(this.windowComponent, Reflection.getOrCreateKotlinClass(WindowLayoutInfo.class), (Activity) context, new WindowLayoutInfoAdapter(collector2));
                    this.collectorToRegistration.put(collector2, registration);
                } else {
                    collector2.onLayoutChanged(new WindowLayoutInfo(CollectionsKt.emptyList()));
                }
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
            // Callbacks that were never added, or were already removed, are ignored.
            if (context == null) {
                return;
            }
            ContextLayoutCollector collector = (ContextLayoutCollector) this.contextToCollector.get(context);
            if (collector == null) {
                return;
            }
            collector.removeListener(callback);
            this.listenerToContext.remove(callback);
            // The maps are cleared before the reflective call, so if unregistering throws, the
            // next subscribe for this Context still starts a fresh registration. The finally block
            // still releases the lock.
            if (collector.hasNoListeners()) {
                this.contextToCollector.remove(context);
                l1.d_2 registration = (l1.d_2) this.collectorToRegistration.remove(collector);
                if (registration != null) {
                    // Unregisters through the stored reflective method, target and argument.
                    Object[] args = {registration.c};
                    try {
                        registration.a.invoke(registration.b, args);
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                }
            }
        } finally {
            lock.unlock();
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
