package app.reply

import J2.f_2
import android.util.Log
import java.util.function.Supplier
import messaging.MessageCodec
import results.WrappedResult

// An error the Dart side answers with: code, message, details.
class FlutterError(val code: String, override val message: String?, val details: Any?) : Throwable(message) {
    override fun toString() = "FlutterError($code, $message, $details)"
}

// Takes the result of a call to the Dart side.
fun interface ResultCallback {
    fun onResult(result: WrappedResult)
}

// The user's alternative-billing choice: original transaction id (or null), token and products.
data class AlternativeBillingRequest(val url: String?, val token: String, val products: List<ProductInfo>) : MessageCodec.Fields {
    override fun toList() = listOf(url, token, products)
}

// A chosen product: id, offer token and type code (CoroutineUtil.toProductType).
data class ProductInfo(val id: String, val token: String, val type: Int) : MessageCodec.Fields {
    override fun toList() = listOf(id, token, type)
}

// Takes the result of a call nobody waits for and logs it.
class CallbackReceiver(@JvmField val kind: Int) : ResultCallback {
    override fun onResult(result: WrappedResult) {
        Log.i("AlternativeBilling", "Dart side answered: $result")
    }
}

// The billing plugin's callback API on the Dart side, reached through the messenger.
class PigeonApi(@JvmField val messenger: f_2) {
    companion object {
        // Supplies the codec the API's messages go through.
        val codec: Supplier<Any> = Supplier { MessageCodec.Json }
    }
}
