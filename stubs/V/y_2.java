// Stand-in for the player engine's time units: K milliseconds to microseconds, U back; the unset time passes through.
package V;

public final class y_2 {
    public static final long UNSET = -9223372036854775807L;

    public static long K(long ms) {
        return ms == UNSET ? ms : ms * 1000;
    }

    public static long U(long us) {
        return us == UNSET ? us : us / 1000;
    }
}
