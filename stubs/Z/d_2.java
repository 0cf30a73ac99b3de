// Stand-in for the player engine's audio focus manager. The player is not asked to handle audio focus, so c(state,
// playWhenReady) requests none and gives the play command that playWhenReady alone makes (1 play, -1 don't).
package Z;

public final class d_2 {
    public int c(int playbackState, boolean playWhenReady) {
        return playWhenReady ? 1 : -1;
    }
}
