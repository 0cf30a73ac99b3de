/*
 * Turns player callbacks into named events with map payloads, sent through plugin.sendEvent, and
 * keeps the plugin's shared fields up to date along the way. Those fields are lastPlaybackState,
 * panelWidth/panelHeight, videoWidth/videoHeight and firstFrameRendered, all read and written
 * directly on the plugin. The video-size callback also resizes the texture entry's SurfaceTexture
 * buffer. Some callbacks also log diagnostics through plugin.logZap.
 */
package app.playback

import S.K_2
import S.N_2
import S.b0_2
import S.e0_2
import U.c_2
import X.w_2
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.WindowManager
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Колбэки плеера: состояние, размер видео, субтитры, первый кадр, ошибки, дорожки, громкость.
 * Обновляют состояние ExoPlayerPlugin и шлют события через sendEvent.
 */
internal class PlaybackEventListener(private val plugin: ExoPlayerPlugin) : N_2 {

    // ---- STATE ----
    // 1 — IDLE, 2 — BUFFERING, 3 — READY, 4 — ENDED.
    override fun g(playbackState: Int) {
        // Only the state log depends on a change, and events below are still sent on every call,
        // even when the state repeats.
        if (playbackState != plugin.lastPlaybackState) {
            plugin.lastPlaybackState = playbackState
            val s = when (playbackState) {
                1 -> "IDLE"
                2 -> "BUFFERING"; 3 -> "READY"
                4 -> "ENDED"; else -> playbackState.toString()
            }
            plugin.logZap("state=$s", ExoPlayerPlugin.bufferInfo(plugin))
        }
        // s starts as "buffering", which state 2 uses as is. State 3 sends buffering=false and
        // then a duration event, and state 4 sends completed. Any other state returns without
        // sending an event.
        var s = "buffering"; val map = when (playbackState) {
            2 -> mapOf<String, Any?>("value" to true)
            3 -> {
                plugin.sendEvent("buffering", mapOf<String, Any?>("value" to false))
                // A null player or a non-positive value returns here, so READY then produces only
                // the buffering=false event.
                val duration = plugin.player?.u() ?: return
                if (duration <= 0) return; s = "duration"; mapOf<String, Any?>("ms" to duration)
            }
            4 -> { s = "completed"; mapOf<String, Any?>("value" to true) }
            else -> return
        }
        plugin.sendEvent(s, map)
    }

    // ---- VIDEO SIZE ----
    // Буфер текстуры ограничивается размером панели (или capWidth/capHeight) с сохранением пропорций.
    override fun j(videoSize: e0_2) {
        val srcW = videoSize.a; val srcH = videoSize.b
        if (srcW <= 0 || srcH <= 0) return
        val ctx = plugin.context
        // The panel size is measured once and cached, with width as the longer side and height as
        // the shorter, so it always describes landscape.
        if (plugin.panelWidth == 0) {
            try {
                val wm = ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val r = wm.currentWindowMetrics.bounds
                    plugin.panelWidth = max(r.width(), r.height()); plugin.panelHeight = r.width().coerceAtMost(r.height())
                } else {
                    val dm = ctx.resources.displayMetrics
                    plugin.panelWidth = max(dm.widthPixels, dm.heightPixels); plugin.panelHeight = dm.widthPixels.coerceAtMost(dm.heightPixels)
                }
            } catch (_: Exception) {}
            // Used when measuring threw or gave no positive width.
            if (plugin.panelWidth <= 0) { plugin.panelWidth = 1920; plugin.panelHeight = 1080 }
        }
        // A cap counts only if it is positive and below the panel size, otherwise the panel size
        // is used: capWidth 1280 on a 1920 panel gives 1280, while 0 or 2560 gives 1920.
        val capW = if (plugin.capWidth in 1..<plugin.panelWidth) plugin.capWidth else plugin.panelWidth
        val capH = if (plugin.capHeight in 1..<plugin.panelHeight) plugin.capHeight else plugin.panelHeight
        val outW: Int; val outH: Int
        if (srcW <= capW && srcH <= capH) { outW = srcW; outH = srcH }
        else {
            // A single scale keeps the aspect ratio. For example, 3840x1600 with caps of 1920x1080
            // gives min(0.5, 0.675)=0.5, so 1920x800. toInt truncates, and each side is at least
            // 2.
            val scale = minOf(capW.toFloat() / srcW, capH.toFloat() / srcH)
            outW = (srcW * scale).toInt().coerceAtLeast(2); outH = (srcH * scale).toInt().coerceAtLeast(2)
        }
        // videoWidth/videoHeight hold the buffer size rather than the source size, so the buffer
        // is only resized when that size changes.
        val resized = outW != plugin.videoWidth || outH != plugin.videoHeight
        if (resized) {
            plugin.textureEntry?.let { entry ->
                entry.b.surfaceTexture()?.setDefaultBufferSize(outW, outH)
            }
            plugin.videoWidth = outW; plugin.videoHeight = outH
        }
        plugin.logZap("videoSize", "src=${srcW}x$srcH texture=${outW}x$outH resized=$resized afterFirstFrame=${plugin.firstFrameRendered} ${ExoPlayerPlugin.bufferInfo(plugin)}")
        // The test !(par > 0f) also catches NaN. The display width is the source width stretched
        // by par, for example 720 with par 1.333 gives 960, and the height stays as is. The event
        // reports this display size, not the buffer size.
        var par = videoSize.d; if (!(par > 0f)) par = 1f
        val dispW = (srcW * par).roundToInt()
        Log.i("ExoPlayback", "VSIZE w=$srcW h=$srcH par=$par rot=${videoSize.c} disp=${dispW}x$srcH buffer=${outW}x$outH")
        plugin.sendEvent("videoSize", mapOf("width" to dispW, "height" to srcH, "rotation" to videoSize.c))
    }

    // ---- CUES ----
    override fun r(cueGroup: c_2) {
        // Non-null cue texts are joined one per line, and trim drops the last newline. A group
        // with no texts still sends an empty string.
        val text = buildString { for (x in cueGroup.a) { val t = x.a?.toString(); if (t != null) append(t).append('\n') } }.trim()
        plugin.sendEvent("cues", mapOf("text" to text))
    }

    // ---- IS PLAYING ----
    override fun L(isPlaying: Boolean) {
        plugin.logZap("isPlaying=$isPlaying", ExoPlayerPlugin.bufferInfo(plugin))
        plugin.sendEvent("playing", mapOf<String, Any?>("value" to isPlaying))
    }

    // ---- ОШИБКИ ----
    override fun a(error: K_2) {
        Log.w("ExoPlayback", "playerError: ${error.a()}", error)
        // HTTP-код из первой причины типа w_2 в цепочке, иначе 0.
        val httpCode = run { var cause: Throwable? = error.cause; var hc = 0
            // Only the causes are searched, not the error itself, and the search stops at the
            // first match.
            while (cause != null) { if (cause is w_2) { hc = cause.s; break }; cause = cause.cause }; hc }
        // Falls back to error.a() when the message is null.
        val diag = error.message ?: error.a()
        plugin.sendEvent("error", mapOf(
            "value" to diag,
            "code" to error.a(),
            "httpCode" to httpCode,
        ))
    }

    // ---- ПЕРВЫЙ КАДР ----
    // Событие firstFrame отправляется один раз, пока флаг не сброшен.
    override fun t() {
        // The log entry is written on every call, while the event below is sent only while the
        // flag is false.
        plugin.logZap("renderedFirstFrame", ExoPlayerPlugin.bufferInfo(plugin))
        if (!plugin.firstFrameRendered) { plugin.firstFrameRendered = true; plugin.sendEvent("firstFrame", emptyMap<String, Any?>()) }
    }

    // ---- VOLUME ----
    override fun D(volume: Float) {
        plugin.sendEvent("volume", mapOf<String, Any?>("value" to volume.toDouble()))
    }

    // ---- TRACK SELECTION ----
    override fun H(tracks: b0_2) {
        // The selected-track string is only built when zap logging is on.
        if (plugin.zapLogEnabled.value as Boolean) plugin.logZap("tracksChanged", "selected=[" + tracks.a.filter { it.b() }.joinToString(",", transform = { group -> "${group.b.c}:${group.b.d.firstOrNull()?.n}" }) + "]")
        val audioTracks = ArrayList<Map<String, Any?>>()
        val textSubs = ArrayList<Map<String, Any?>>()
        // Сводка аудио: всего, поддерживаемых, и кодеки неподдерживаемых дорожек.
        var audioTotal = 0; var audioSupported = 0; var video = 0
        val codecsUnsupported = LinkedHashSet<String>()

        for ((gIdx, group) in tracks.a.withIndex()) {
            for (tIdx in 0 until group.a) {
                val format = group.b.d[tIdx]
                // 4 — дорожка поддерживается.
                val supported = group.d[tIdx] == 4
                // Стабильный id вида "группа:дорожка".
                val id = "$gIdx:$tIdx"
                // The label falls back to format.d, the same value used as lang, and then to a
                // 1-based name such as "Track 1".
                val label = format.b ?: format.d ?: ("Track ${tIdx + 1}")
                val lang = format.d ?: ""
                val entry = mapOf("id" to id, "label" to label, "lang" to lang, "selected" to group.e[tIdx], "supported" to supported, "mime" to (format.n ?: ""))
                // 1 — аудио, 2 — видео, 3 — текст.
                when (group.b.c) {
                    // The LinkedHashSet drops repeated codec names and keeps first-seen order. An
                    // unlisted MIME type becomes its part after the last slash in upper case, so
                    // "audio/opus" gives "OPUS". A null or empty type gives "unknown".
                    1 -> { audioTracks.add(entry); audioTotal++; if (supported) audioSupported++ else codecsUnsupported.add(format.n?.let { when (it) { "audio/ac3" -> "AC-3"; "audio/eac3", "audio/eac3-joc" -> "E-AC-3"; "audio/true-hd" -> "Dolby TrueHD"; "audio/vnd.dts" -> "DTS"; "audio/vnd.dts.hd" -> "DTS-HD"; "audio/vnd.dts.hd;profile=lbr" -> "DTS-HD"; "audio/ac4" -> "AC-4"; "audio/mpeg-L2" -> "MP2"; "" -> "unknown"; else -> it.substringAfterLast('/').uppercase() } } ?: "unknown") }
                    3 -> textSubs.add(entry)
                    // Video tracks are only counted, not listed in the event.
                    2 -> video++
                }
            }
        }
        // Warns only when audio tracks exist and none of them is supported.
        if (audioTotal > 0 && audioSupported == 0) Log.w("ExoPlayback", "no decodable audio track: $codecsUnsupported")
        plugin.sendEvent("tracks", mapOf("audio" to audioTracks, "text" to textSubs,
            "audioTotal" to audioTotal, "audioSupported" to audioSupported, "videoTotal" to video, "unsupportedAudioCodecs" to codecsUnsupported.toList()))
    }

}
