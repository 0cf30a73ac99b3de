// Stand-in for the player engine's buffer allocator; the stand-in holds no media samples, so nothing is allocated.
package n0;

public final class d_2 {
}
