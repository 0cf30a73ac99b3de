// Stand-in for the player engine's format: label b, language d, mime type n, width t, height u, bitrate i (-1: unknown).
package S;

public final class p_2 {
    public final String b, d, n;
    public final int t, u, i;

    public p_2(String label, String language, String mimeType, int width, int height, int bitrate) {
        b = label;
        d = language;
        n = mimeType;
        t = width;
        u = height;
        i = bitrate;
    }
}
