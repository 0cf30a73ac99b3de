// Stand-in for the player engine's cue: its text a.
package U;

public record b_2(CharSequence a) {
}
