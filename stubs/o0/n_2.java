// Stand-in for the player engine's video frame metadata listener: a(presentation time us, release time ns, format,
// decoder output format) for each frame about to be shown.
package o0;

public interface n_2 {
    void a(long presentationTimeUs, long releaseTimeNs, S.p_2 format, android.media.MediaFormat mediaFormat);
}
