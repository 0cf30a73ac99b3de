// Stand-in for the Kotlin standard library's object reference (Ref.ObjectRef): one mutable element p.
package g3;

public final class q_2 {
    public Object p;
}
