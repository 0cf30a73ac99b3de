// Stand-in for the player engine's base player: scratch window a; g(positionMs) seeks in the current item.
package R;

public abstract class b_2 {
    public final S.T_2 a = new S.T_2();

    public abstract void g(long positionMs);
}
