// Stand-in for the Kotlin standard library's Unit: the single value a.
package V2;

public final class g_2 {
    public static final g_2 a = new g_2();
}
