/*
 * Drives the ExoPlayer plugin of MainActivity over its live and VOD method channels, using HLS
 * playlists written to a temporary folder and a local HTTP server. Every event sent on the two
 * event channels is collected in one list. The helpers call, idle and await run the main looper
 * and poll that list, and the tests assert on event sequences and on plugin and player state.
 */
package app.playback

import android.app.ActivityManager
import android.media.MediaFormat
import android.os.Looper.getMainLooper
import android.util.Log
import com.pure.player.MainActivity
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import start.AppStart

@RunWith(RobolectricTestRunner::class)
class ExoPlayerPluginTest {
    /**
     * The temporary folder holds the playlists that file() writes, and is deleted after each test.
     */
    @get:Rule val folder = TemporaryFolder()
    lateinit var activity: MainActivity
    val events = ArrayList<Map<*, *>>()
    /**
     * These are getters rather than stored values, so they follow the plugin's player and engine
     * after a rebuild.
     */
    val plugin get() = activity.livePlayer
    val player get() = plugin.player
    val messenger get() = activity.flutterEngine.dartExecutor

    @Before fun launch() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        for (s in listOf("", "_vod")) {
            // Each event arrives as a list whose first element is the event map. Events from live
            // and VOD channels go into the same list.
            messenger.setDartHandler("com.pure.player/exo_events$s") { e, _ -> events.add((e as List<*>)[0] as Map<*, *>) }
            // Sending "listen" starts the plugin emitting on that channel.
            messenger.sendFromDart("com.pure.player/exo_events$s", B0.b_2("listen", null), null)
        }
    }

    fun call(method: String, vararg args: Pair<String, Any?>, ch: String = ""): Any? {
        var r: List<*>? = null
        messenger.sendFromDart("com.pure.player/exo$ch", B0.b_2(method, mapOf(*args))) { r = it as List<*>? }
        idle()
        // The reply must arrive during idle(). Otherwise r is still null and r!! throws.
        return r!![0]
    }
    /**
     * This advances the looper clock by ms and runs the tasks that fall due, so timed polling runs
     * without real waiting.
     */
    fun idle(ms: Long = 0) = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms))
    fun all(name: String) = events.filter { it["event"] == name }
    fun await(name: String): Map<*, *> {
        // It makes up to 300 tries with 10 ms sleeps, about 3 seconds, and returns the most recent
        // event of that name.
        repeat(300) { all(name).lastOrNull()?.let { return it }; Thread.sleep(10); idle() }
        throw AssertionError(name)
    }
    fun file(name: String, text: String) = folder.root.resolve(name).apply { writeText("#EXTM3U\n$text") }.toURI().toString()
    fun open(vararg args: Pair<String, Any?>): Any? {
        // The media playlist has segments of 4 s and 2.5 s, for the 6500 ms duration asserted
        // below.
        file("v.m3u8", "#EXTINF:4,\na.ts\n#EXTINF:2.5,\nb.ts\n#EXT-X-ENDLIST")
        // The master lists two audio renditions ("en" default, and "de" with only a language) and
        // one "fr" subtitle. Its single 4K variant declares avc1 and ac-3.
        return call("open", "url" to file("m.m3u8", """#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID="a",NAME="en",DEFAULT=YES
#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID="a",LANGUAGE="de"
#EXT-X-MEDIA:TYPE=SUBTITLES,GROUP-ID="s",NAME="fr"
#EXT-X-STREAM-INF:BANDWIDTH=8000,RESOLUTION=3840x2160,CODECS="avc1.64001f,ac-3",AUDIO="a"
v.m3u8"""), *args)
    }
    fun selected(t: Map<*, *>, k: String) = (t[k] as List<*>).map { (it as Map<*, *>)["selected"] }

    @Test fun openRebuildsOnDecoderChange() {
        assertEquals("NO_URL", call("open"))
        // A missing url gives NO_URL, while this url-plus-int-volume call fails with EXO_ERR.
        assertEquals("EXO_ERR", call("open", "url" to "u", "volume" to 1))
        val id = open()
        val first = player
        open()
        // Opening again with the same settings keeps the player instance.
        assertSame(first, player)
        // Turning on software video builds a new player but answers with the same id.
        assertEquals(id, call("open", "url" to "u", "swVideo" to true))
        assertNotSame(first, player)
    }

    @Test fun playbackStateAndControls() {
        open()
        assertEquals(6500L, await("duration")["ms"])
        call("pause"); call("playOrPause"); call("playOrPause"); call("play")
        // The seek lands at 6000 ms. Idling 500 ms more passes the 6500 ms end, so completed
        // follows.
        call("seekTo", "ms" to 6000)
        assertEquals(6000L, player.q())
        idle(500)
        assertEquals(true, await("completed")["value"])
        // seekTo with no ms goes to position 0.
        call("seekTo")
        assertEquals(0L, player.q())
        assertEquals(listOf(true, false, false), all("buffering").map { it["value"] })
        assertEquals(listOf(true, false, true, false, true, false, true), all("playing").map { it["value"] })
    }

    @Test fun setVolumeSendsVolume() {
        open(); call("setVolume", "volume" to 0.5); call("setVolume")
        // setVolume without a value defaults to 1.0.
        assertEquals(listOf(0.5, 1.0), all("volume").map { it["value"] })
    }

    @Test fun trackIdsSelectAndMalformedIdsKeepSelection() {
        open()
        val t = await("tracks")
        // Both audio renditions are listed by label, and the ac-3 codec of the variant is reported
        // as "AC-3".
        assertEquals(listOf("en", "de", "AC-3"), (t["audio"] as List<Map<*, *>>).map { it["label"] } + t["unsupportedAudioCodecs"] as List<*>)
        for (id in listOf("1:1", "x", "1", "9:0", "1:y")) call("setAudioTrack", "id" to id)
        call("setTextTrack", "id" to "2:0"); call("setTextTrack", "id" to "")
        // The 12 flags are four tracks events of en, de and fr each: initial [T,F,F], "1:1" gives
        // [F,T,F], text "2:0" gives [F,T,T], and "" gives [F,T,F]. The malformed audio ids emit no
        // tracks event and leave de selected.
        assertEquals(listOf(true, false, false, false, true, false, false, true, true, false, true, false), all("tracks").flatMap { selected(it, "audio") + selected(it, "text") })
    }

    @Test fun unsupportedAudioCodecsAreNamed() {
        val codecs = listOf("ec-3", "ec+3", "dtse", "opus", "mp4a.40.2", "")
        file("v.m3u8", "")
        // Only an AAC decoder is added, so "mp4a.40.2" is the single supported codec out of six
        // variants.
        AppStart.addDecoder(MediaFormat.createAudioFormat("audio/mp4a-latm", 48_000, 2))
        call("open", "url" to file("m.m3u8", codecs.withIndex().joinToString("\n") { (i, c) ->
            "#EXT-X-STREAM-INF:BANDWIDTH=1,CODECS=\"avc1,$c\",AUDIO=\"$i\"\nv.m3u8\n#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"$i\"" }))
        val t = await("tracks")
        // The five codecs without a decoder produce the four names listed.
        assertEquals(listOf("E-AC-3", "DTS-HD", "OPUS", "unknown", 6, 1), t["unsupportedAudioCodecs"] as List<*> + t["audioTotal"] + t["audioSupported"])
    }

    @Test fun firstFrameOncePerOpenAndCuesJoined() {
        val url = file("a.ts", "")
        // Two reportFirstFrame calls after one open count once. A new open allows one more, for
        // two in all.
        call("open", "url" to url); player.reportFirstFrame(); player.reportFirstFrame()
        // Null cue parts are skipped and the rest are joined with a newline, "a\nb".
        call("open", "url" to url); player.reportFirstFrame(); player.reportCues("a", null, "b")
        assertEquals(listOf(2, "a\nb"), listOf(all("firstFrame").size, await("cues")["text"]))
    }

    @Test fun videoSizeCapKeepsAspect() {
        plugin.panelWidth = 1920; plugin.panelHeight = 1080
        // Under caps 1280/720, the 3840x2160 variant becomes 1280x720.
        open("capLong" to 1280, "capShort" to 720); await("videoSize")
        val sizes = mutableListOf(plugin.videoWidth, plugin.videoHeight)
        // With capWidth at 0, 3840x1600 keeps the 720 short cap and scales width to 720*3840/1600
        // = 1728.
        plugin.capWidth = 0; player.reportVideoSize(3840, 1600, 0, 1f)
        // 720x576 is under the caps and stays as is. The event width applies the pixel ratio,
        // 720*1.4222 ≈ 1024, and passes on the rotation of 90.
        sizes += listOf(plugin.videoWidth, plugin.videoHeight); player.reportVideoSize(720, 576, 90, 1.4222f)
        sizes += listOf(plugin.videoWidth, plugin.videoHeight)
        assertEquals(listOf(1280, 720, 1728, 720, 720, 576), sizes)
        assertEquals(mapOf("event" to "videoSize", "width" to 1024, "height" to 576, "rotation" to 90), all("videoSize").last())
    }

    @Test fun httpErrorLoadedOnceGivesStatus() {
        val agents = ArrayList<String>()
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        // The server answers every request with 503 and no body, and records each User-Agent.
        server.createContext("/") { agents.add(it.requestHeaders.getFirst("User-Agent")); it.sendResponseHeaders(503, -1); it.close() }
        server.start()
        call("open", "url" to "http://localhost:${server.address.port}/x.m3u8")
        val e = await("error")
        server.stop(0)
        // The two errors fed in here produce the second and third error events, with httpCode 410
        // and 0.
        player.l.e(10) { it.a(S.K_2("X", IOException(IOException(X.w_2(410))))) }
        player.l.e(10) { it.a(S.K_2("X", IOException())) }
        // A single recorded User-Agent shows that the playlist was requested once.
        assertEquals(listOf("ERROR_CODE_IO_BAD_HTTP_STATUS", listOf("VLC/3.0.20 LibVLC/3.0.20"), 503, 410, 0), listOf(e["code"], agents) + all("error").map { it["httpCode"] })
    }

    @Test fun stopDropsItemsKeepsPlayer() {
        open(); await("duration")
        val before = player
        // After stop, one second of idling must produce no events, because polling has ended.
        call("stop"); events.clear(); idle(1000)
        assertSame(before, player)
        assertEquals(listOf(true, 1, 0, 0), listOf(player.Y.a.q(), player.Y.e, player.o.size, events.size))
    }

    @Test fun disposeReleasesAndOpenRebuilds() {
        val id = open()
        val entry = plugin.textureEntry
        call("dispose")
        // dispose clears the player and surface and releases the texture entry, so the next open
        // gets a new id.
        assertEquals(listOf(null, null, true), listOf(player, plugin.surface, entry.released))
        assertNotEquals(id, open())
    }

    @Test fun onePollingChainPerPlugin() {
        // Two opens start a single polling chain, and dispose ends it, so the second second adds
        // no position events.
        open(); open(); idle(1000)
        call("dispose"); idle(1000)
        assertEquals(2, all("position").size)
    }

    @Test fun lowRamAndZapSwitch() {
        open()
        shadowOf(activity.getSystemService(ActivityManager::class.java)).setIsLowRamDevice(true)
        ShadowLog.setLoggable("ExoPlayback", Log.DEBUG)
        call("open", "url" to "u", ch = "_vod")
        val logs = ShadowLog.getLogsForTag("ExoPlayback").map { it.msg }
        // substring(18) drops "ExoPlayer created ". The live player was built before low RAM was
        // set, and the VOD player after it.
        assertEquals(listOf("lowRam=false buffer=15/50s", "lowRam=true buffer=8/20s"), logs.filter { it.startsWith("ExoPlayer created") }.map { it.substring(18) })
        assertTrue(logs.any { it.startsWith("[ZAP]") && it.endsWith("lowRam=true minMax=8/20s forPlayback=2500ms vod=true") })
    }
}
