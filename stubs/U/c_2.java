// Stand-in for the player engine's cue group: the cues a on screen now.
package U;

public record c_2(java.util.List<b_2> a) {
}
