// Stand-in for the Kotlin standard library's Delegates.notNull(): the value q, read through a(owner, property), which
// refuses while it is unset.
package D;

public final class j_2 {
    public Object q;

    public Object a(Object owner, m3.d_2 property) {
        Object value = q;
        if (value == null) {
            throw new IllegalStateException("Property " + property.name + " should be initialized before get.");
        }
        return value;
    }
}
