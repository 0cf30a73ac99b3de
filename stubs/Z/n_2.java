// Stand-in for the player engine's merged supplier lambda: a() gives the captured value (id 0 a load control, 2 a media
// source factory); id 1 builds the default media source factory, id 3 the default load control.
package Z;

public final class n_2 {
    private final Object value;
    private final int id;

    public n_2(Object value, int id) {
        this.value = value;
        this.id = id;
    }

    public Object a() {
        switch (id) {
            case 1:
                return new j0.o_2(new X.m_2(), new q0.l_2());
            case 3:
                return new j_2(new n0.d_2(), 50_000, 50_000, 2_500, 5_000);
            default:
                return value;
        }
    }
}
