// Stand-in for the player engine's HTTP status error: the response code s.
package X;

public final class w_2 extends java.io.IOException {
    public final int s;

    public w_2(int responseCode) {
        super("Response code: " + responseCode);
        s = responseCode;
    }
}
