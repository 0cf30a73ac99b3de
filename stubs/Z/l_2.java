// Stand-in for the player engine's renderers factory: codec selector e picks the decoders, and a(format, type) is the
// renderers' support for a format: 4 when a decoder takes it, 1 when none does (text is decoded in the engine).
// Extension mode c and decoder fallback d are kept as set; no extension or fallback decoders exist here.
package Z;

public final class l_2 {
    public int c;
    public boolean d;
    public a0.f_2 e = new a0.f_2(0);

    public l_2(android.content.Context context) {
    }

    public int a(S.p_2 format, int trackType) {
        return trackType == 3 || format.n != null && e.a(format.n) ? 4 : 1;
    }
}
