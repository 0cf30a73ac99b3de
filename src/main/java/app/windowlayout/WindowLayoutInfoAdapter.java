package app.windowlayout;

import androidx.window.extensions.layout.WindowLayoutInfo;

import f3.l_2;

import g3.g_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Function-reference wrapper of arity 1 that forwards each WindowLayoutInfo to a
 * ContextLayoutCollector.
 */
public final class WindowLayoutInfoAdapter
        extends g_2
        implements l_2 {
    public WindowLayoutInfoAdapter(ContextLayoutCollector contextLayoutCollector) {
        // The name and signature describe accept, which delegates to onLayoutChanged, so both
        // routes reach the same collector.
        super(1, contextLayoutCollector, ContextLayoutCollector.class, "accept", "accept(Landroidx/window/extensions/layout/WindowLayoutInfo;)V", 0);
    }

    @Override
    public Object b(Object o) {
        WindowLayoutInfo windowLayoutInfo = (WindowLayoutInfo) o;
        Intrinsics.checkNotNullParameter(windowLayoutInfo, "p0");
        ((ContextLayoutCollector) this.q).onLayoutChanged(windowLayoutInfo);
        return V2.g_2.a;
    }
}
