package app.windowlayout;

import android.content.Context;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import o1.i_2;
import o1.k_2;

/**
 * Stands in when no window layout source is available. Every subscriber gets one fixed layout
 * straight away, and nothing is kept to remove later.
 */
public final class NoOpWindowLayoutBackend implements p1.a_2 {

    @Override
    public void a(Context context, a1.c_2 executor, i_2 callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Answers synchronously on the caller's thread; the executor is never used.
        callback.accept(new k_2(CollectionsKt.emptyList()));
    }

    @Override
    public void b(B.a_2 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
    }
}
