/*
 * Plays a URL into a Flutter texture and controls playback through a method channel and an event
 * channel, whose names are both the base name plus the constructor's suffix. Calls arrive in h,
 * which dispatches to openUrl, stop, selectTrack and release. openUrl lazily builds the texture
 * entry, its Surface and the player, and reuses them across later opens. A changed decoder mode
 * discards only the player. The fields player, textureEntry, surface and positionPoller are shared
 * by these methods. release clears all of them, so the next open starts from scratch, while stop
 * leaves the player and texture in place.
 */
package app.playback;

import tasks.PositionPoller;

import J2.f_2;
import J2.g_2;
import J2.h_2;
import J2.m_2;

import S.T_2;
import S.V_2;
import S.W_2;
import S.a0_2;

import V.v_2;
import V.y_2;

import Z.C_2;
import Z.H_2;
import Z.f0_2;
import Z.j_2;
import Z.l_2;
import Z.n_2;
import Z.q_2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import android.view.Surface;

import com.google.common.collect.ImmutableList;

import io.flutter.embedding.engine.renderer.k_2;

import j0.Z_2;
import j0.o_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import m0.i_2;
import m0.u_2;

/** ExoPlayer backend rendering into a Flutter texture.
 *  Method channel com.pure.player/exo + event channel com.pure.player/exo_events (plus suffix). */
public final class ExoPlayerPlugin implements m_2, h_2 {

    /**
     * Passed to the renderers factory and the player builder whenever openUrl creates a player.
     */
    public final Context context;
    public final k_2 textureRegistry;
    public final G1.a_2 methodChannel;
    public final B1.b_2 eventChannel;
    /**
     * True only for the exact suffix "_vod". It raises the start-of-playback buffer in openUrl
     * from 500 ms to 2,500 ms and appears in the open ZAP log.
     */
    public final boolean isVod;

    /**
     * Stored by b and cleared by f; sendEvent silently drops events while it is null.
     */
    public g_2 eventSink;

    // Lazily read switch for the [ZAP] timing logs.
    public final Lazy zapLogEnabled = LazyKt.lazy(new ParcelableSpec(this, 1));

    /**
     * Null until the first open. It is set back to null when the decoder mode changes and on
     * release, which makes the next openUrl build a fresh instance.
     */
    public C_2 player;
    /**
     * The texture entry and surface are created together on the first open and reused by later
     * opens until release frees both.
     */
    public io.flutter.embedding.engine.renderer.h_2 textureEntry;
    public Surface surface;
    public int videoWidth, videoHeight;
    /**
     * Only read here for the ZAP open log line.
     */
    public int panelWidth, panelHeight;
    // Decode cap requested by the caller; 0 means "panel".
    public int capWidth, capHeight;
    /**
     * Reset to -1 on every open.
     */
    public int lastPlaybackState = -1;
    /**
     * Stamped near the end of openUrl; logZap measures from it and stays silent while it is still
     * 0, i.e. before any open.
     */
    public long openStartMillis;
    public boolean firstFrameRendered;

    /**
     * At most one poller is scheduled on mainHandler: openUrl removes the previous one before
     * posting, and stop and release remove it and null the field.
     */
    public PositionPoller positionPoller;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Decode mode of the current player; the renderers factory is configured only when a player is
     * built, so a change forces a rebuild.
     */
    public boolean softwareDecoder;

    // Low-RAM devices get smaller buffers.
    public final Lazy lowRamDevice = LazyKt.lazy(new ParcelableSpec(this, 0));
    /**
     * The first call evaluates the lazy value, and later calls reuse it.
     */
    public final boolean isLowRam() { return (Boolean) lowRamDevice.getValue(); }

    // --- ZAP profiling ---
    public final void logZap(String label, String info) {
        if (!((Boolean) zapLogEnabled.getValue()) || openStartMillis == 0L) return;
        // Example: open stamped at wall time 1,000 and a log at 1,350 gives "[ZAP] +350ms label
        // info". An empty info adds no trailing space.
        long dt = System.currentTimeMillis() - openStartMillis;
        Log.i("ExoPlayback", "[ZAP] +" + dt + "ms " + label + (info.length() == 0 ? "" : " " + info));
    }

    public ExoPlayerPlugin(Context context, f_2 messenger,
            k_2 textureRegistry, String channelSuffix) {
        this.context = context;
        this.textureRegistry = textureRegistry;
        this.isVod = channelSuffix.equals("_vod");

        // With suffix "_vod" this channel is named com.pure.player/exo_vod; the event channel
        // below gets the same suffix.
        G1.a_2 mc = new G1.a_2(
                messenger, "com.pure.player/exo" + channelSuffix);
        // Routes incoming method calls to h on this instance.
        mc.C(this);
        this.methodChannel = mc;

        B1.b_2 ec = new B1.b_2(
                messenger, "com.pure.player/exo_events" + channelSuffix);
        // Registers this instance, whose b and f store and clear eventSink.
        ec.y0(this);
        this.eventChannel = ec;
    }

    /** Buffer/position/format summary of the current player, for log lines. */
    public static final String bufferInfo(ExoPlayerPlugin plugin) {
        C_2 p = plugin.player;
        String info;
        if (p == null) {
            info = "ahead=?";
        } else {
            // aheadMs is k() minus q(), and q() is logged again as pos. Example: k()=12,000 and
            // q()=10,500 give "ahead=1500ms pos=10500ms".
            long aheadMs = p.k() - p.q();
            p.N();
            // The res and bitrate parts are appended only when this format is non-null.
            S.p_2 format = p.K;
            info = "ahead=" + aheadMs + "ms pos=" + p.q() + "ms"
                    + (format != null ? " res=" + format.t + "x" + format.u + " bitrate=" + format.i : "");
        }
        return info;
    }

    // --- method channel ---

    @Override
    public final void h(B0.b_2 call, I2.m_2 result) {
        String method = call.q;
        try {
            // A null method name gets the same result.b() reply as an unknown one in the default
            // branch.
            if (method == null) { result.b(); return; }
            switch (method) {
            case "open": {
                String url = (String) call.r("url");
                // Arguments are cast directly, so a value of another type throws
                // ClassCastException, which the catch below reports as EXO_ERR.
                Double volArg = (Double) call.r("volume");
                double volume = volArg != null ? volArg.doubleValue() : 1.0;
                // Read as Number so both int and long values from the caller are accepted; absent
                // caps become 0, which openUrl logs as "panel".
                Number capLong = (Number) call.r("capLong");
                Number capShort = (Number) call.r("capShort");
                int cl = capLong != null ? capLong.intValue() : 0;
                int cs = capShort != null ? capShort.intValue() : 0;
                Boolean swArg = (Boolean) call.r("swVideo");
                boolean softwareVideo = swArg != null ? swArg.booleanValue() : false;
                // openUrl sends the reply itself (texture id or NO_URL), so nothing is replied
                // here.
                openUrl(url, volume, cl, cs, softwareVideo, result);
                return;
            }
            case "play": {
                C_2 p = player;
                if (p != null) p.F(true);
                result.d(null);
                return;
            }
            case "pause": {
                C_2 p = player;
                if (p != null) p.F(false);
                result.d(null);
                return;
            }
            case "playOrPause": {
                C_2 p = player;
                if (p != null) {
                    p.N();
                    // Trace: with Y.e == 3 and v() true, F(false) runs only when Y.n is 0,
                    // otherwise F(true). In every other state F(true) runs, the same as the "play"
                    // case.
                    boolean playing = p.Y.e == 3 && p.v();
                    if (playing) {
                        p.N();
                        if (p.Y.n == 0) p.F(false);
                        else p.F(true);
                    } else {
                        p.F(true);
                    }
                }
                result.d(null);
                return;
            }
            case "setVolume": {
                C_2 p = player;
                if (p != null) {
                    Double volArg2 = (Double) call.r("volume");
                    // A missing volume defaults to 1.0, and the value is narrowed to float for H.
                    double volume = volArg2 != null ? volArg2.doubleValue() : 1.0;
                    p.H((float) volume);
                    result.d(null);
                } else {
                    // With no player the call is still acknowledged, so the caller never waits.
                    result.d(null);
                }
                return;
            }
            case "setAudioTrack": {
                // A null or empty id takes selectTrack's clearing path instead of parsing.
                String id = (String) call.r("id");
                // 1 = audio track type
                selectTrack(id, 1);
                result.d(null);
                return;
            }
            case "setTextTrack": {
                String id = (String) call.r("id");
                // 3 = text track type
                selectTrack(id, 3);
                result.d(null);
                return;
            }
            case "seekTo": {
                R.b_2 p = player;
                if (p != null) {
                    Number msArg = (Number) call.r("ms");
                    // A missing ms argument seeks to 0.
                    p.g(msArg != null ? msArg.longValue() : 0L);
                }
                result.d(null);
                return;
            }
            case "stop":
                // Only stops and empties the player; the player, texture and surface survive for
                // the next open, unlike "dispose".
                stop();
                result.d(null);
                return;
            case "dispose":
                release();
                result.d(null);
                return;
            default:
                result.b();
                return;
            }
        } catch (Exception e) {
            // Any exception in a handler is logged and answered with EXO_ERR plus its message, so
            // the caller gets a reply either way.
            Log.e("ExoPlayback", "onMethodCall " + method + " failed", e);
            result.a("EXO_ERR", e.getMessage(), null);
        }
    }

    // --- event channel ---

    @Override
    public final void b(g_2 sink) { eventSink = sink; }

    @Override
    public final void f() { eventSink = null; }

    public final void sendEvent(String event, Map<String, Object> data) {
        g_2 sink = eventSink;
        if (sink == null) return;
        // Copies data so the caller's map is untouched. An "event" key in data is overwritten,
        // e.g. sendEvent("state", {x:1}) sends {x:1, event:"state"}.
        Map<String, Object> merged = new HashMap<>(data);
        merged.put("event", event);
        sink.a(merged);
    }

    // --- lifecycle ---

    public final void openUrl(String url, double volume, int capLong, int capShort,
            boolean subSoftwareDecode, I2.m_2 result) {
        if (url == null || url.length() == 0) {
            result.a("NO_URL", "url required", null);
            return;
        }
        // Caps are stored even when a player is reused; capLong > 0 is logged as "capLong x
        // capShort", otherwise as "panel".
        capWidth = capLong; capHeight = capShort;
        // Example: previous open used hardware and this one asks for swVideo=true. The old player
        // gets C() and is nulled, so the block below builds a new one in software mode.
        if (softwareDecoder != subSoftwareDecode) {
            softwareDecoder = subSoftwareDecode;
            Log.i("ExoPlayback", "decoder mode -> "
                    + (softwareDecoder ? "SOFTWARE" : "hardware") + "; rebuilding player");
            C_2 old = player;
            if (old != null) old.C();
            player = null;
        }

        // Decoded frames go to a SurfaceTexture from the Flutter texture registry.
        if (textureEntry == null) {
            // The entry's id a is what this method finally returns to the caller, and its
            // SurfaceTexture backs the Surface the player renders into.
            textureEntry = textureRegistry.e();
            this.surface = new Surface(textureEntry.b.surfaceTexture());
        }

        C_2 p = player;
        if (p == null) {
            l_2 renderersFactory = new l_2(context);
            renderersFactory.d = true;
            renderersFactory.c = 2;
            // software decode mode
            if (softwareDecoder) {
                renderersFactory.e = new a0.f_2(25);
            }
            // Worked values: low RAM gives min 8,000 and max 20,000 ms, otherwise 15,000 and
            // 50,000. Playback start is 2,500 ms for VOD and 500 ms otherwise, and 1,000 ms after
            // a rebuffer.
            int minBuf = isLowRam() ? 8_000 : 15_000;
            int maxBuf = isLowRam() ? 20_000 : 50_000;
            int playMs = isVod ? 2_500 : 500;
            // Each value is passed with the value it is compared against and both names. The
            // chosen numbers keep max ≥ min ≥ both start thresholds ≥ 0, e.g. 8,000 ≥ 2,500 ≥ 0 on
            // a low-RAM VOD device.
            j_2.a(playMs, 0, "bufferForPlaybackMs", "0");
            j_2.a(1_000, 0, "bufferForPlaybackAfterRebufferMs", "0");
            j_2.a(minBuf, playMs, "minBufferMs", "bufferForPlaybackMs");
            j_2.a(minBuf, 1_000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
            j_2.a(maxBuf, minBuf, "maxBufferMs", "minBufferMs");
            // Constructor arguments follow the same order as the values checked above: min, max,
            // playback start, after-rebuffer.
            j_2 loadControl = new j_2(new n0.d_2(), minBuf, maxBuf, playMs, 1_000);

            // Requests go out with a VLC user agent.
            X.m_2 dataSourceFactory = new X.m_2();
            dataSourceFactory.q = "VLC/3.0.20 LibVLC/3.0.20";
            dataSourceFactory.t = true;
            dataSourceFactory.u = true;
            MediaSourceOption sourceOption = new MediaSourceOption(0, false);

            o_2 mediaSourceFactory = new o_2(
                    dataSourceFactory, new q0.l_2());
            mediaSourceFactory.g(sourceOption);

            q_2 playerBuilder = new q_2(
                    context, renderersFactory);
            // The same check on s precedes each builder change. s is set true only after the last
            // change, just before the player is built from this builder.
            V.a_2.i(!playerBuilder.s);
            playerBuilder.d = new n_2(mediaSourceFactory, 2);
            V.a_2.i(!playerBuilder.s);
            playerBuilder.f = new n_2(loadControl, 0);
            V.a_2.i(!playerBuilder.s);
            playerBuilder.s = true;
            p = new C_2(playerBuilder);
            Surface target = surface;
            p.N();
            p.G(target);
            // -1 is passed when a surface exists, 0 when it is null.
            int surfaceSize = target == null ? 0 : -1;
            p.A(surfaceSize, surfaceSize);

            // The single playerListener field is added to each player built here, so successive
            // players report through the same instance.
            p.l.a(playerListener);
            player = p;
            Log.i("ExoPlayback", "ExoPlayer created lowRam=" + isLowRam()
                    + " buffer=" + (isLowRam() ? "8/20s" : "15/50s"));
        }
        firstFrameRendered = false;

        // Volume is applied on every open, including when the player is reused.
        p.H((float) volume);

        p.h(S.C_2.a(url));
        p.B();
        // Ends with F(true), the same call the "play" case makes, so an open starts without a
        // separate play call.
        p.F(true);

        // Replaces any earlier poller before posting the new one; the first run comes 500 ms after
        // open.
        PositionPoller oldPoller = positionPoller;
        if (oldPoller != null) mainHandler.removeCallbacks(oldPoller);
        PositionPoller poller = new PositionPoller(this, 15);
        positionPoller = poller;
        mainHandler.postDelayed(poller, 500);

        String decodeMode = capLong > 0 ? (capLong + "x" + capShort) : "panel";
        Log.i("ExoPlayback", "open url=" + url + " textureId=" + textureEntry.a
                + " cap=" + decodeMode + " (SurfaceTexture/GL)");

        // Stamped after setup, so ZAP offsets count from the end of openUrl, and the "open" entry
        // just below logs close to +0ms.
        openStartMillis = System.currentTimeMillis();
        lastPlaybackState = -1;
        // The suffix test is case-sensitive. Any URL not ending in ".m3u8" is reported as ".ts".
        String form = StringsKt.endsWith(url, ".m3u8", false) ? ".m3u8" : ".ts";
        String decCap = capLong > 0 ? (capLong + "x" + capShort) : "panel";
        String bufH = (isLowRam() ? "8/20s" : "15/50s");
        logZap("open", "form=" + form
                + " cap=" + decCap
                + " panel=" + panelWidth + "x" + panelHeight
                + " lowRam=" + isLowRam() + " minMax=" + bufH
                + " forPlayback=" + (isVod ? 2_500 : 500) + "ms vod=" + isVod);
        // Replies with the texture id, which stays the same across opens until release.
        result.d(textureEntry.a);
    }

    /**
     * Cancels polling first so no poll runs against a player being emptied, then empties the
     * player without releasing it or the texture.
     */
    public final void stop() {
        PositionPoller oldPoller = positionPoller;
        if (oldPoller != null) mainHandler.removeCallbacks(oldPoller);
        positionPoller = null;
        C_2 p = player;
        if (p != null) {
            p.N();
            p.y.c(1, p.v());
            p.I(null);
            new U.c_2(ImmutableList.of());
        }

        // Drop every queued media item from the player.
        C_2 p2 = player;
        if (p2 != null) {
            p2.N();
            ArrayList mediaSourceHolders = p2.o;
            int size = mediaSourceHolders.size();
            // count always equals size, since size never exceeds Integer.MAX_VALUE; the block runs
            // only when there is at least one queued item.
            int count = Math.min(Integer.MAX_VALUE, size);
            if (size > 0 && count != 0) {
                // State, window index and position are read before D removes items, because the
                // new position is derived from the old state.
                Z.a0_2 oldState = p2.Y;
                int currentWindowIndex = p2.t(oldState);
                long positionMs = p2.l(oldState);
                int sizeBeforeMutation = mediaSourceHolders.size();

                p2.C++;
                p2.D(count);

                ArrayList remainingMediaSourceHolders = p2.o;
                f0_2 mediaSourceHolderSnapshot =
                        new f0_2(remainingMediaSourceHolders, p2.G);

                Pair<Object, Long> periodPositionUsPairAfterMutation;
                // If the old and new timelines both have content, the old position is resolved to
                // a period. When that period is gone, the next period is looked up through H_2.G,
                // and if none is found the index becomes -1 with the unset position.
                if (!oldState.a.q()
                        && !mediaSourceHolderSnapshot.q()) {
                    long contentPositionUs = y_2.K(positionMs);
                    periodPositionUsPairAfterMutation = oldState.a.j(
                            p2.a,
                            p2.n,
                            currentWindowIndex,
                            contentPositionUs);
                    Object oldPeriodUid = periodPositionUsPairAfterMutation.first;

                    if (mediaSourceHolderSnapshot.b(oldPeriodUid) == -1) {
                        // period got removed — find next period, fall back to an unset position
                        int nextPeriodIndex = H_2.G(
                                p2.a,
                                p2.n,
                                0,
                                false,
                                oldPeriodUid,
                                oldState.a,
                                mediaSourceHolderSnapshot);

                        if (nextPeriodIndex != -1) {
                            T_2 nextWindow = p2.a;
                            mediaSourceHolderSnapshot.n(
                                    nextPeriodIndex, nextWindow, 0L);
                            long defaultPositionPeriodPositionUs =
                                    y_2.U(nextWindow.l);
                            periodPositionUsPairAfterMutation =
                                    p2.z(
                                            mediaSourceHolderSnapshot,
                                            nextPeriodIndex,
                                            defaultPositionPeriodPositionUs);
                        } else {
                            periodPositionUsPairAfterMutation =
                                    p2.z(
                                            mediaSourceHolderSnapshot,
                                            -1,
                                            -9223372036854775807L);
                        }
                    }
                } else {
                    // Example: old timeline non-empty and snapshot empty gives index -1 and the
                    // unset position. An old empty timeline keeps currentWindowIndex and
                    // positionMs as they were.
                    boolean becameEmpty = !oldState.a.q()
                            && mediaSourceHolderSnapshot.q();
                    periodPositionUsPairAfterMutation =
                            p2.z(mediaSourceHolderSnapshot,
                                    becameEmpty ? -1 : currentWindowIndex,
                                    becameEmpty ? -9223372036854775807L : positionMs);
                }

                Z.a0_2 newState =
                        p2.y(
                                oldState,
                                mediaSourceHolderSnapshot,
                                periodPositionUsPairAfterMutation);

                int playbackState = newState.e;
                // count equals sizeBeforeMutation here because every item is removed. The switch
                // to state 4 therefore depends only on the state not being 1 or 4 and on
                // currentWindowIndex being at least the new timeline's p().
                if (playbackState != 1
                        && playbackState != 4
                        && count > 0
                        && count == sizeBeforeMutation
                        && currentWindowIndex >= newState.a.p()) {
                    newState = newState.f(4);
                }

                Z_2 shuffleOrder = p2.G;
                v_2 internalPlayerHandler = p2.k.w;
                V.u_2 message = v_2.b();
                // Message 20 carries count as its second int argument and the shuffle order as its
                // object; b() sends it.
                message.a = internalPlayerHandler.a.obtainMessage(20, 0, count,
                        shuffleOrder);
                message.b();
                // The third argument is true only when the new state's b.a differs from the
                // current Y's.
                p2.K(newState, 0, !newState.b.a
                                .equals(p2.Y.b.a),
                        4, p2.r(newState), -1);
            }
        }
    }

    /**
     * id has the form "group:track", e.g. "2:1" selects track 1 of group 2 for trackType 1 (audio)
     * or 3 (text). A null or empty id only applies g(trackType, true).
     */
    public final void selectTrack(String id, int trackType) {
        C_2 p = player;
        if (p == null) return;
        // GroupIndex:TrackIndex encoding
        p.N();
        u_2 selector = p.h;
        m0.j_2 base = ((m0.p_2) selector).d();
        i_2 builder = new i_2(
                base);
        if (id == null || id.length() == 0) {
            // disable / OFF
            builder.g(trackType, true);
        } else {
            // Because the delimiter is ":", only the non-empty-delimiter branch runs. "2:1" splits
            // to ["2","1"], "1:2:5" to three parts with the third ignored, and "3" to ["3"].
            String[] delimiters = {":"};
            String delimiter = delimiters[0];
            List parts;
            if (delimiter.length() == 0) {
                o3.c_2 ranges = o3.k_2.n0(id, delimiters, false, 0);
                ArrayList pieces = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(SequencesKt.asIterable(ranges), 10));
                parts = pieces;
                Iterator iterator = ranges.iterator();
                while (iterator.hasNext()) {
                    IntRange range = (IntRange) iterator.next();
                    pieces.add(id.subSequence(range.getFirst(), range.getLast() + 1).toString());
                }
            } else {
                int index = StringsKt.indexOf(id, delimiter, 0, false);
                if (index != -1) {
                    ArrayList pieces = new ArrayList<>(10);
                    int start = 0;
                    do {
                        pieces.add(id.subSequence(start, index).toString());
                        start = delimiter.length() + index;
                        index = StringsKt.indexOf(id, delimiter, start, false);
                    } while (index != -1);
                    pieces.add(id.subSequence(start, id.length()).toString());
                    parts = pieces;
                } else {
                    parts = CollectionsKt.listOf(id.toString());
                }
            }
            // Each missing or non-numeric part returns early, before anything is applied, so a
            // malformed id leaves the selection unchanged; e.g. "3" fails at trackText.
            String groupText = (String) CollectionsKt.getOrNull(parts, 0);
            if (groupText == null) return;
            Integer groupIndexInt = StringsKt.toIntOrNull(groupText);
            if (groupIndexInt == null) return;
            int groupIndex = groupIndexInt.intValue();
            String trackText = (String) CollectionsKt.getOrNull(parts, 1);
            if (trackText == null) return;
            Integer trackIndexInt = StringsKt.toIntOrNull(trackText);
            if (trackIndexInt == null) return;
            p.N();
            ImmutableList trackGroups = p.Y.i.d.a;
            // getOrNull yields null for negative or too-large group indices, which also returns
            // without changes.
            a0_2 group = (a0_2) CollectionsKt.getOrNull(trackGroups, groupIndex);
            if (group == null) return;
            // g(trackType, false) is called before the override, the opposite flag from the
            // empty-id path, and the override holds just the one requested track index.
            builder.g(trackType, false);
            List indices = CollectionsKt.listOf(trackIndexInt);
            V_2 trackGroup = group.b;
            W_2 override = new W_2(trackGroup, indices);
            builder.e(override);
        }
        m0.j_2 built = new m0.j_2(builder);
        p.N();
        m0.p_2 trackSelector = (m0.p_2) selector;
        // Parameters equal to the current ones skip applying and the 19 notification entirely, so
        // repeating a selection changes nothing.
        if (!built.equals(trackSelector.d())) {
            trackSelector.h(built);
            // After h(built), the current parameters are re-read, merged with built through b, and
            // applied again.
            m0.j_2 parameters2 = trackSelector.d();
            i_2 mergedBuilder = new i_2(
                    parameters2);
            mergedBuilder.b(built);
            trackSelector.h(new m0.j_2(mergedBuilder));
            I2.c_2 onParamsChangedHandler = new I2.c_2(
                    built, 22);
            p.l.e(19, onParamsChangedHandler);
        }
    }

    /**
     * Order: the poller is cancelled first so no poll touches a released player, then the player,
     * then the Surface that wraps the entry's SurfaceTexture, and the entry last.
     */
    public final void release() {
        PositionPoller oldPoller = positionPoller;
        if (oldPoller != null) mainHandler.removeCallbacks(oldPoller);
        positionPoller = null;
        C_2 p = player;
        if (p != null) p.C();
        player = null;
        if (surface != null) surface.release();
        surface = null;
        if (textureEntry != null) textureEntry.release();
        textureEntry = null;
        firstFrameRendered = false;
        // Size fields and firstFrameRendered are zeroed so the next open starts from the same
        // values as a new instance.
        videoWidth = videoHeight = 0;
    }

    /** Listener registered on every player this plugin creates. */
    public final PlaybackEventListener playerListener = new PlaybackEventListener(this);
}
