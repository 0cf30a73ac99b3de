// Stand-in for the player engine's track selection override: group a and the indices b of its tracks to play.
package S;

public record W_2(V_2 a, java.util.List<Integer> b) {
}
