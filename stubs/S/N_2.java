// Stand-in for the player engine's listener: g state, j video size, r cues, L is-playing, a error, t first frame,
// D volume, H tracks; P new track selection parameters (nothing by default).
package S;

public interface N_2 {
    void g(int playbackState);

    void j(e0_2 videoSize);

    void r(U.c_2 cueGroup);

    void L(boolean isPlaying);

    void a(K_2 error);

    void t();

    void D(float volume);

    void H(b0_2 tracks);

    default void P(m0.j_2 parameters) {
    }
}
