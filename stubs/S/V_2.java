// Stand-in for the player engine's track group: track type c (1 audio, 2 video, 3 text) and its formats d.
package S;

public record V_2(int c, p_2... d) {
}
