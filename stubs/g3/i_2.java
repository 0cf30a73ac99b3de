// Stand-in for the Kotlin standard library's lambda base class, built with its arity.
package g3;

public abstract class i_2 extends kotlin.jvm.internal.Lambda<Object> {
    public i_2(int arity) {
        super(arity);
    }
}
