// Stand-in for the player engine's playback error: a() names its error code; the cause is the failure behind it.
package S;

public final class K_2 extends Exception {
    private final String codeName;

    public K_2(String codeName, Throwable cause) {
        super("Source error", cause);
        this.codeName = codeName;
    }

    public String a() {
        return codeName;
    }
}
