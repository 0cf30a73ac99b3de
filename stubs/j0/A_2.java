// Stand-in for the player engine's media period id: the period's uid a.
package j0;

public final class A_2 {
    public final Object a;

    public A_2(Object periodUid) {
        a = periodUid;
    }
}
