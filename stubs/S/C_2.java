// Stand-in for the player engine's media item: the URL it plays, built with a(url).
package S;

public record C_2(String url) {
    public static C_2 a(String url) {
        return new C_2(url);
    }
}
