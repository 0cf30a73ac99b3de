package app.migration;

import android.os.Parcel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shared function of arity 1 that writes nothing to the Parcel.
 */
public final class NoOpParcelFunction extends Lambda implements Function1 {
    public static final NoOpParcelFunction EMPTY = new NoOpParcelFunction(1);

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Parcel) obj, "it");
        return Unit.INSTANCE;
    }

    public NoOpParcelFunction(int arity) {
        super(arity);
    }
}
