// Stand-in for the Kotlin standard library's Reflection: the Kotlin class of a Java class.
package g3;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class r_2 {
    public static KClass a(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
