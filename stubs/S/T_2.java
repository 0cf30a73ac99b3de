// Stand-in for the player engine's timeline window: default start position l and duration m, in microseconds.
package S;

public final class T_2 {
    public long l, m;
}
