package app.windowlayout;

import androidx.window.extensions.layout.WindowLayoutInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function-reference wrapper of arity 1 that forwards each WindowLayoutInfo to a
 * ContextLayoutCollector.
 */
public final class WindowLayoutInfoAdapter
        extends FunctionReferenceImpl
        implements Function1 {
    public WindowLayoutInfoAdapter(ContextLayoutCollector contextLayoutCollector) {
        // The name and signature describe accept, which delegates to onLayoutChanged, so both
        // routes reach the same collector.
        super(1, contextLayoutCollector, ContextLayoutCollector.class, "accept", "accept(Landroidx/window/extensions/layout/WindowLayoutInfo;)V", 0);
    }

    @Override
    public Object invoke(Object o) {
        WindowLayoutInfo windowLayoutInfo = (WindowLayoutInfo) o;
        Intrinsics.checkNotNullParameter(windowLayoutInfo, "p0");
        ((ContextLayoutCollector) this.receiver).onLayoutChanged(windowLayoutInfo);
        return Unit.INSTANCE;
    }
}
