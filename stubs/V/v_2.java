// Stand-in for the player engine's handler wrapper: the Android handler a; b() hands out a message to fill and send.
package V;

public final class v_2 {
    public final android.os.Handler a;

    public v_2(android.os.Handler handler) {
        a = handler;
    }

    public static u_2 b() {
        return new u_2();
    }
}
