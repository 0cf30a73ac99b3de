// Stand-in for the Kotlin standard library's Lazy: a() gives the value, computed on first use.
package V2;

import kotlin.Lazy;

public final class e {
    private final Lazy lazy;

    public e(Lazy lazy) {
        this.lazy = lazy;
    }

    public Object a() {
        return lazy.getValue();
    }
}
