// Stand-in for the player engine's track selector base: a is run when its parameters change, so the player selects again.
package m0;

public abstract class u_2 {
    public Runnable a;
}
