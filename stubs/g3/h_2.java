// Stand-in for the Kotlin standard library's Intrinsics: parameter null check e, expression null check d, equality a.
package g3;

import kotlin.jvm.internal.Intrinsics;

public final class h_2 {
    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
