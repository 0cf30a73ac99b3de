/*
 * Answers binder transactions for a migration handshake between two paired packages, where each
 * side expects the other's package name, derived from its own. Every transaction first checks that
 * the calling uid maps to exactly that one package and that CoroutineUtil.isPinnedCaller accepts
 * it. Otherwise it returns false without reading the data. Code 1 reports as JSON whether this
 * device holds an identity and data, plus the MAC suffix. Code 2 brokers a server-issued token
 * through issueToken. Both reply with writeNoException followed by one JSON string.
 */
package app.migration

import android.content.Context
import android.os.Binder
import android.os.Parcel
import android.util.Log
import com.pure.player.MigrationService
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import util.CoroutineUtil

class MigrationBinder(val service: MigrationService) : Binder() {

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        val callerUid = Binder.getCallingUid()
        val ctx = service.applicationContext
        val myPkg = service.packageName
        // If this package is the first name of the pair, the expected caller is the second; any
        // other package name expects the first.
        val expected = if (myPkg == "com.pure.pureapp") "com.pureplayer.app" else "com.pure.pureapp"
        val pkgs = ctx.packageManager.getPackagesForUid(callerUid)
        // A null array means the uid has no packages. A uid shared by several packages fails even
        // if one of them matches, because the size must be exactly one.
        val okCaller = pkgs != null
            && pkgs.size == 1
            && pkgs[0] == expected
            && CoroutineUtil.isPinnedCaller(ctx, expected)

        if (!okCaller) {
            Log.w("MigrationService", "rejected transaction from uid=$callerUid (pin/package mismatch)")
            // Returning false reports the code as unhandled without touching data or reply.
            return false
        }

        return when (code) {
            // ── handshake 신호 ──
            1 -> {
                // enforceInterface throws SecurityException unless the caller wrote this interface
                // token first.
                data.enforceInterface("com.pure.player.IMigration")
                reply?.writeNoException()
                // A oneway call has no reply parcel, so the status is not built but the call still
                // returns true.
                if (reply != null) {
                    val prefs = ctx.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
                    // 고정된 MAC이 비어 있으면 저장된 MAC 주소로 대체
                    val macRaw = prefs.getString("flutter.device_mac_pinned", null)?.takeIf { it.isNotEmpty() }
                        ?: prefs.getString("flutter.device_mac_address", null)?.takeIf { it.isNotEmpty() }
                    val hasMac = !macRaw.isNullOrEmpty()
                    val hasKey = !prefs.getString("flutter.device_api_key", null).isNullOrEmpty()
                    val hasIdentity = hasMac && hasKey
                    // Only the exact string "true" counts; a missing key or any other value gives
                    // false.
                    val hasData = prefs.getString("flutter.migration_has_data", null) == "true"
                    val mac = macRaw ?: ""
                    // A 17-character colon-separated MAC gives its last two octets with the colon
                    // between them, while a value shorter than five characters gives an empty
                    // suffix.
                    val suffix = if (mac.length >= 5) mac.substring(mac.length - 5) else ""
                    val payload = JSONObject()
                        .put("hasIdentity", hasIdentity)
                        .put("hasData", hasData)
                        .put("macSuffix", suffix)
                    reply.writeString(payload.toString())
                }
                true
            }
            // ── 토큰 브로커 ──
            2 -> {
                data.enforceInterface("com.pure.player.IMigration")
                // The caller must write the nonce hash and then the target package, in that order,
                // after the interface token.
                val nonceHash = data.readString()
                val targetPkg = data.readString()
                reply?.writeNoException()
                // Without a reply parcel there is nowhere to return a result, so no token is
                // requested.
                if (reply == null) return true
                val resultJson: String = if (nonceHash.isNullOrEmpty() || targetPkg.isNullOrEmpty()) {
                    MigrationService.errorResult("bad_request")
                } else if (targetPkg != expected) {
                    MigrationService.errorResult("bad_target")
                } else {
                    val apiKey = ctx.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).getString("flutter.device_api_key", null)
                    if (apiKey.isNullOrEmpty()) {
                        MigrationService.errorResult("no_identity")
                    } else {
                        // issueToken does blocking network I/O on the binder thread serving this
                        // call.
                        issueToken(nonceHash, targetPkg, apiKey)
                    }
                }
                reply.writeString(resultJson)
                true
            }
            else -> super.onTransact(code, data, reply, flags)
        }
    }

    // 기기 API 키로 서버에서 마이그레이션 토큰을 발급받아 결과 JSON으로 반환
    private fun issueToken(nonceHash: String, targetPkg: String, apiKey: String): String {
        var conn: HttpURLConnection? = null
        return try {
            // The system property overrides the endpoint; when it is unset, the built-in default
            // is used.
            val url = URL(System.getProperty("migration.backend", "https://service.example/api/migration/issue"))
            conn = url.openConnection() as HttpURLConnection
            conn.requestMethod = "POST"
            // Each timeout is 10000 ms, so a stalled server can hold the call about 10 s per phase
            // before the catch reports network.
            conn.connectTimeout = 10000
            conn.readTimeout = 10000
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/json")
            conn.setRequestProperty("X-Device-Key", apiKey)
            val body = JSONObject()
                .put("nonce_hash", nonceHash)
                .put("target_package", targetPkg)
            conn.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
            val code = conn.responseCode
            // A non-2xx response is read from errorStream, which may be null, and then the text is
            // empty.
            val stream = if (code in 200..299) conn.inputStream else conn.errorStream
            val text = stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() } ?: ""
            if (code !in 200..299) {
                Log.w("MigrationService", "issue failed: HTTP $code")
                // For example, a 403 response yields errorResult("http_403").
                MigrationService.errorResult("http_$code")
            } else {
                // A 2xx body that is not valid JSON throws here and is reported as network.
                val json = JSONObject(text)
                if (!json.optBoolean("success", false)) {
                    MigrationService.errorResult("backend_refused")
                } else {
                    // A missing data object or token field gives an empty string, which is
                    // reported as no_token.
                    val token = json.optJSONObject("data")?.optString("token") ?: ""
                    if (token.isEmpty()) {
                        MigrationService.errorResult("no_token")
                    } else {
                        Log.i("MigrationService", "migration token issued to $targetPkg")
                        JSONObject().put("ok", true).put("token", token).toString()
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception maps to network, and only its class name is logged.
            Log.w("MigrationService", "issue error: ${e.javaClass.simpleName}")
            MigrationService.errorResult("network")
        } finally {
            // This runs on every path; conn is still null if building the URL or opening the
            // connection failed.
            conn?.disconnect()
        }
    }
}
