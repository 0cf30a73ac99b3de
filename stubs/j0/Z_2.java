// Stand-in for the player engine's shuffle order, unshuffled, over a playlist of a items; b(from, to) drops a range.
package j0;

public record Z_2(int a) {
    public Z_2 b(int fromIndex, int toIndex) {
        return new Z_2(a - (toIndex - fromIndex));
    }
}
