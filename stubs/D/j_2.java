// Stand-in for the Kotlin standard library's Delegates.notNull() delegate, a private class there: the value q, read
// through a(owner, property), which refuses while it is unset.
package D;

import kotlin.reflect.KProperty;

public final class j_2 {
    public Object q;

    public Object a(Object owner, KProperty property) {
        Object value = q;
        if (value == null) {
            throw new IllegalStateException("Property " + property.getName() + " should be initialized before get.");
        }
        return value;
    }
}
