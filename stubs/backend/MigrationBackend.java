// Stand-in for the migration backend: POST /api/migration/issue with header X-Device-Key and JSON {nonce_hash,
// target_package} gets {"success":true,"data":{"token":…}}, the token an HMAC of key, nonce hash and target under a
// secret; a request it can't serve is refused (401 no key, 400 bad body, 404/405 elsewhere, success:false for a
// nonce hash that is not a SHA-256 hex). Run: java stubs/backend/MigrationBackend.java <port>
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class MigrationBackend {
    static final byte[] SECRET = "migration-backend-stand-in".getBytes(StandardCharsets.UTF_8);

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("migration backend on port " + server.getAddress().getPort());
    }

    /** Starts the backend on the port (0 picks a free one). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", MigrationBackend::handle);
        server.start();
        return server;
    }

    static void handle(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String key = ex.getRequestHeaders().getFirst("X-Device-Key");
        String nonce = field(body, "nonce_hash"), target = field(body, "target_package");
        int status = 200;
        String answer;
        if (!ex.getRequestURI().getPath().equals("/api/migration/issue")) {
            status = 404;
            answer = "{\"success\":false,\"error\":\"not_found\"}";
        } else if (!ex.getRequestMethod().equals("POST")) {
            status = 405;
            answer = "{\"success\":false,\"error\":\"method\"}";
        } else if (key == null || key.isEmpty()) {
            status = 401;
            answer = "{\"success\":false,\"error\":\"no_key\"}";
        } else if (nonce == null || target == null || target.isEmpty()) {
            status = 400;
            answer = "{\"success\":false,\"error\":\"bad_body\"}";
        } else if (!nonce.matches("[0-9a-fA-F]{64}")) {
            answer = "{\"success\":false,\"error\":\"bad_nonce\"}";
        } else {
            answer = "{\"success\":true,\"data\":{\"token\":\"" + token(key, nonce, target) + "\"}}";
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** HMAC-SHA256 of key, nonce hash and target package under the secret, base64url. */
    public static String token(String key, String nonceHash, String target) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRET, "HmacSHA256"));
            byte[] sig = mac.doFinal((key + "\n" + nonceHash + "\n" + target).getBytes(StandardCharsets.UTF_8));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(sig);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"\\\\]*)\"").matcher(json);
        return m.find() ? m.group(1) : null;
    }
}
