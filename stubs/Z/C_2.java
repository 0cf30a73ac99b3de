// Stand-in for the player engine's player. It keeps the playlist as the engine does (holders o, shuffle order G,
// playback info Y with its timeline), has its internal player k load each item's own description, takes duration and
// tracks from it, and tells its listeners l of each change on the main looper. The position runs on SystemClock while
// ready and playing. What only a decoder knows comes in through the report... methods, from any thread.
package Z;

import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;
import android.view.Surface;
import com.google.common.collect.ImmutableList;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class C_2 extends R.b_2 {
    private static final j0.A_2 NO_PERIOD = new j0.A_2(new Object());
    private static final m0.v_2 NO_TRACKS = new m0.v_2(new S.b0_2(ImmutableList.of()));

    public final V.o_2<S.N_2> l = new V.o_2<>();
    private final V.o_2<a0.b_2> analytics = new V.o_2<>();
    private o0.n_2 frameListener;
    public final ArrayList<e0_2> o = new ArrayList<>();
    public j0.Z_2 G = new j0.Z_2(0);
    public a0_2 Y = new a0_2();
    // Format of the selected video track.
    public S.p_2 K;
    public final d_2 y = new d_2();
    public final m0.p_2 h = new m0.p_2();
    // Period scratch: each window is one period here, so the window carries all there is.
    public final Object n = new Object();
    public final H_2 k;
    // Pending operation acknowledgements.
    public int C;
    private final l_2 renderers;
    private final j_2 loadControl;
    private final q0.l_2 extractors;
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * The engine reaches the ended state when its renderers run out of media; here this runnable,
     * which K posts for the time left to the duration, simply switches the state to 4.
     */
    private final Runnable end = () -> K(now().f(4), 0, false, 0, 0, -1);
    private S.b0_2 available = NO_TRACKS.d;
    private boolean playWhenReady, playing;
    private float volume = 1;
    private Surface surface;

    public C_2(q_2 builder) {
        renderers = builder.renderers;
        loadControl = (j_2) builder.f.a();
        j0.o_2 mediaSourceFactory = (j0.o_2) builder.d.a();
        extractors = mediaSourceFactory.extractors;
        k = new H_2(this, mediaSourceFactory);
        Y.a = new f0_2(o, G);
        Y.b = NO_PERIOD;
        Y.i = NO_TRACKS;
        // Selects the tracks again when the selector's parameters change.
        h.a = () -> {
            a0_2 info = now();
            info.i = h.select(available);
            K(info, 0, false, 0, 0, -1);
        };
    }

    public void N() {
        V.a_2.i(Looper.myLooper() == main.getLooper());
    }

    public void h(S.C_2 mediaItem) {
        N();
        o.clear();
        o.add(new e0_2(mediaItem));
        G = new j0.Z_2(1);
        f0_2 timeline = new f0_2(o, G);
        a0_2 info = y(now(), timeline, z(timeline, 0, 0));
        if (info.e != 1) info.e = 2;
        available = NO_TRACKS.d;
        k.send(17, new ArrayList<>(o));
        K(info, 0, true, 4, 0, -1);
    }

    public void B() {
        N();
        if (Y.e != 1) return;
        K(Y.f(Y.a.q() ? 4 : 2), 0, false, 0, 0, -1);
        k.send(0, null);
    }

    public void I(S.K_2 error) {
        a0_2 info = now().f(1);
        k.send(6, null);
        if (error != null) l.e(10, listener -> listener.a(error));
        K(info, 0, false, 4, info.s, -1);
    }

    public void D(int count) {
        o.subList(0, count).clear();
        G = G.b(0, count);
    }

    public int t(a0_2 info) {
        return info.a.q() ? 0 : info.a.b(info.b.a);
    }

    public long l(a0_2 info) {
        return V.y_2.U(r(info));
    }

    public long r(a0_2 info) {
        if (info.e != 3 || !playing) return info.s;
        long position = info.s + (SystemClock.elapsedRealtime() - info.t) * 1000, duration = durationUs();
        return duration > 0 ? Math.min(position, duration) : position;
    }

    public Pair<Object, Long> z(f0_2 timeline, int windowIndex, long windowPositionMs) {
        if (timeline.q()) return Pair.create(null, V.y_2.UNSET);
        return timeline.j(a, n, windowIndex, V.y_2.K(windowPositionMs));
    }

    public a0_2 y(a0_2 old, f0_2 timeline, Pair<Object, Long> periodPosition) {
        a0_2 info = old.copy();
        Object uid = periodPosition.first;
        boolean samePeriod = uid != null && uid.equals(old.b.a);
        info.a = timeline;
        info.b = uid == null ? NO_PERIOD : samePeriod ? old.b : new j0.A_2(uid);
        info.s = uid == null ? 0 : periodPosition.second;
        info.t = SystemClock.elapsedRealtime();
        if (!samePeriod) info.i = NO_TRACKS;
        return info;
    }

    // Makes info the playback info and tells the listeners what changed.
    public void K(a0_2 info, int timelineChangeReason, boolean positionDiscontinuity, int discontinuityReason,
            long discontinuityWindowStartPositionUs, int oldMaskingMediaItemIndex) {
        a0_2 old = Y;
        Y = info;
        if (info.i != old.i) {
            K = null;
            for (S.a0_2 group : info.i.d.a) {
                for (int t = 0; t < group.a; t++) if (group.b.c() == 2 && group.e[t] && K == null) K = group.b.d()[t];
            }
            l.e(2, listener -> listener.H(info.i.d));
        }
        if (info.e != old.e) l.e(4, listener -> listener.g(info.e));
        boolean isPlaying = info.e == 3 && playWhenReady && info.n == 0;
        if (isPlaying != playing) {
            playing = isPlaying;
            l.e(7, listener -> listener.L(isPlaying));
        }
        main.removeCallbacks(end);
        long duration = V.y_2.U(durationUs());
        if (isPlaying && duration > 0) main.postDelayed(end, Math.max(0, duration - q()));
    }

    void loaded(e0_2 holder, Object outcome) {
        if (outcome instanceof IOException e) {
            I(new S.K_2(e instanceof X.w_2 ? "ERROR_CODE_IO_BAD_HTTP_STATUS" : e instanceof FileNotFoundException
                    ? "ERROR_CODE_IO_FILE_NOT_FOUND" : "ERROR_CODE_IO_UNSPECIFIED", e));
            return;
        }
        holder.c = extractors.a((String) outcome);
        available = extractors.b((String) outcome, renderers);
        a0_2 info = now();
        info.i = h.select(available);
        info.e = 3;
        K(info, 0, false, 0, 0, -1);
        if (K != null && K.t > 0) reportVideoSize(K.t, K.u, 0, 1f);
    }

    private a0_2 now() {
        a0_2 info = Y.copy();
        info.s = r(Y);
        info.t = SystemClock.elapsedRealtime();
        return info;
    }

    private long durationUs() {
        return Y.a.q() ? V.y_2.UNSET : Y.a.n(t(Y), a, 0).m;
    }

    /**
     * Unlike the engine, this stores play-when-ready without asking the audio focus manager y for
     * a play command.
     */
    public void F(boolean play) {
        N();
        if (play == playWhenReady) return;
        a0_2 info = now();
        playWhenReady = play;
        K(info, 0, false, 0, 0, -1);
    }

    public boolean v() {
        return playWhenReady;
    }

    @Override
    public void g(long positionMs) {
        N();
        a0_2 info = now();
        info.s = V.y_2.K(Math.max(0, positionMs));
        if (info.e == 4) info.e = 3;
        K(info, 0, true, 1, info.s, -1);
    }

    public long q() {
        N();
        return V.y_2.U(r(Y));
    }

    public long u() {
        N();
        return V.y_2.U(durationUs());
    }

    /**
     * The engine reports how far media is actually buffered; this stub only estimates it as the
     * position plus the load control's max buffer c, capped at a known duration, and only once
     * ready or ended (state 3 or 4): at 10 000 ms with c 50 000 ms and a 30 000 ms duration it
     * gives 30 000.
     */
    public long k() {
        long position = q(), duration = u(), loaded = position + loadControl.c;
        if (Y.e < 3) return position;
        return duration > 0 ? Math.min(duration, loaded) : loaded;
    }

    public void H(float newVolume) {
        N();
        float v = Math.max(0, Math.min(1, newVolume));
        if (v == volume) return;
        volume = v;
        l.e(22, listener -> listener.D(v));
    }

    /**
     * Unlike the engine, this only stores the surface, with no application-thread check and no
     * listener event.
     */
    public void G(Surface newSurface) {
        surface = newSurface;
    }

    // No renderer here: the surface size changes nothing.
    public void A(int width, int height) {
    }

    /**
     * Unlike the engine, this release has no playback thread or renderers to free: it stops the
     * internal player, the end timer and the listeners.
     */
    public void C() {
        k.send(6, null);
        main.removeCallbacks(end);
        l.release();
        analytics.release();
        frameListener = null;
    }

    public void addAnalyticsListener(a0.b_2 listener) {
        analytics.a(listener);
    }

    public void setVideoFrameMetadataListener(o0.n_2 listener) {
        frameListener = listener;
    }

    // --- what the decoders report ---

    private void onMain(Runnable report) {
        if (Looper.myLooper() == main.getLooper()) report.run();
        else main.post(report);
    }

    public void reportVideoSize(int width, int height, int rotationDegrees, float pixelWidthHeightRatio) {
        S.e0_2 size = new S.e0_2(width, height, rotationDegrees, pixelWidthHeightRatio);
        onMain(() -> {
            l.e(25, listener -> listener.j(size));
            analytics.e(25, listener -> listener.j(new a0.a_2(SystemClock.elapsedRealtime()), size));
        });
    }

    public void reportFirstFrame() {
        onMain(() -> {
            if (surface != null) l.e(26, S.N_2::t);
        });
    }

    public void reportCues(CharSequence... texts) {
        List<U.b_2> cues = new ArrayList<>();
        for (CharSequence text : texts) cues.add(new U.b_2(text));
        onMain(() -> l.e(27, listener -> listener.r(new U.c_2(cues))));
    }

    public void reportDecoder(String decoderName) {
        onMain(() -> analytics.e(1019, listener -> listener.c(new a0.a_2(SystemClock.elapsedRealtime()), decoderName)));
    }

    public void reportDroppedFrames(int droppedFrames, long elapsedMs) {
        onMain(() -> analytics.e(1018,
                listener -> listener.h(new a0.a_2(SystemClock.elapsedRealtime()), droppedFrames, elapsedMs)));
    }

    // Called on the decoder's thread, as the engine calls this listener.
    public void reportFrame(long presentationTimeUs, S.p_2 format, MediaFormat mediaFormat) {
        o0.n_2 listener = frameListener;
        if (listener != null && surface != null) listener.a(presentationTimeUs, System.nanoTime(), format, mediaFormat);
    }
}
