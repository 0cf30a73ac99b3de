package app.migration;

import android.os.Parcel;

import f3.l_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared function of arity 1 that writes nothing to the Parcel.
 */
public final class NoOpParcelFunction extends g3.i_2 implements l_2 {
    public static final NoOpParcelFunction EMPTY = new NoOpParcelFunction(1);

    @Override
    public final Object b(Object obj) {
        Intrinsics.checkNotNullParameter((Parcel) obj, "it");
        return V2.g_2.a;
    }

    public NoOpParcelFunction(int arity) {
        super(arity);
    }
}
