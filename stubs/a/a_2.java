// Stand-in for the Kotlin standard library's lazy(initializer): a synchronized lazy value.
package a;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class a_2 {
    public static V2.e A(Function0 initializer) {
        return new V2.e(LazyKt.lazy(initializer));
    }
}
