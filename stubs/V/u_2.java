// Stand-in for the player engine's handler message: the Android message a, sent to its handler by b().
package V;

public final class u_2 {
    public android.os.Message a;

    public void b() {
        a.sendToTarget();
        a = null;
    }
}
