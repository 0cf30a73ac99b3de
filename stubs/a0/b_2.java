// Stand-in for the player engine's analytics listener: c video decoder initialized (its name), h dropped frames
// (count, elapsed ms), j video size.
package a0;

public interface b_2 {
    void c(a_2 eventTime, String decoderName);

    void h(a_2 eventTime, int droppedFrames, long elapsedMs);

    void j(a_2 eventTime, S.e0_2 videoSize);
}
