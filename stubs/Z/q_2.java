// Stand-in for the player engine's builder: renderers factory, suppliers d (media source factory) and f (load
// control) with the engine's defaults, s set once a player is built from it.
package Z;

public final class q_2 {
    final l_2 renderers;
    public n_2 d = new n_2(null, 1);
    public n_2 f = new n_2(null, 3);
    public boolean s;

    public q_2(android.content.Context context, l_2 renderersFactory) {
        renderers = renderersFactory;
    }
}
