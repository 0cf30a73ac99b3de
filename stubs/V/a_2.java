// Stand-in for the player engine's assertions: i(expression) is checkState.
package V;

public final class a_2 {
    public static void i(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
