// Stand-in for the player engine's load control: a(value, other, names) checks value >= other; loading stops c (the
// max buffer, ms) ahead of the position.
package Z;

public final class j_2 {
    public final int c;

    public j_2(n0.d_2 allocator, int minBufferMs, int maxBufferMs, int bufferForPlaybackMs,
            int bufferForPlaybackAfterRebufferMs) {
        c = maxBufferMs;
    }

    public static void a(int value, int other, String name, String otherName) {
        if (value < other) throw new IllegalArgumentException(name + " cannot be less than " + otherName);
    }
}
