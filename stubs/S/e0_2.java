// Stand-in for the player engine's video size: width a, height b, rotation c (degrees), pixel width/height ratio d.
package S;

public final class e0_2 {
    public final int a, b, c;
    public final float d;

    public e0_2(int width, int height, int rotationDegrees, float pixelWidthHeightRatio) {
        a = width;
        b = height;
        c = rotationDegrees;
        d = pixelWidthHeightRatio;
    }
}
