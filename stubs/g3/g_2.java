// Stand-in for the Kotlin standard library's function-reference base: arity, bound receiver (kept in q), owner, name,
// signature and flags.
package g3;

public abstract class g_2 extends kotlin.jvm.internal.FunctionReferenceImpl {
    public final Object q;

    public g_2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
        this.q = receiver;
    }
}
