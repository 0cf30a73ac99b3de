package settings

import android.webkit.WebSettings
import messaging.MessageCodec

// The web view's settings host; its statics set force-dark and encode a queued event.
interface WebSettingsHandler {
    companion object {
        @Suppress("DEPRECATION")
        @JvmStatic fun setForceDark(settings: WebSettings, on: Boolean) {
            settings.forceDark = if (on) WebSettings.FORCE_DARK_ON else WebSettings.FORCE_DARK_OFF
        }

        // The event's payload and sender as the codec's UTF-8 text.
        @JvmStatic fun encode(payload: Any?, sender: Any?): ByteArray =
            (MessageCodec.Json.encode(listOf(payload, sender)) as String).toByteArray()
    }
}
