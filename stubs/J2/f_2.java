// Stand-in for Flutter's binary messenger, in-process. The platform side registers handlers with setMessageHandler and
// sends to Dart with send; the Dart side (the runner, a test) registers with setDartHandler and calls the platform with
// sendFromDart. A message goes to the handler registered under its channel name on the other side; a channel with no
// handler there answers null, as Flutter does.
package J2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class f_2 {
    public interface Handler {
        void onMessage(Object message, Reply reply);
    }

    public interface Reply {
        void reply(Object response);
    }

    private final Map<String, Handler> platformHandlers = new ConcurrentHashMap<>();
    private final Map<String, Handler> dartHandlers = new ConcurrentHashMap<>();

    public void setMessageHandler(String channel, Handler handler) {
        register(platformHandlers, channel, handler);
    }

    public void setDartHandler(String channel, Handler handler) {
        register(dartHandlers, channel, handler);
    }

    public void send(String channel, Object message, Reply reply) {
        deliver(dartHandlers, channel, message, reply);
    }

    public void sendFromDart(String channel, Object message, Reply reply) {
        deliver(platformHandlers, channel, message, reply);
    }

    private static void register(Map<String, Handler> handlers, String channel, Handler handler) {
        if (handler == null) handlers.remove(channel);
        else handlers.put(channel, handler);
    }

    private static void deliver(Map<String, Handler> handlers, String channel, Object message, Reply reply) {
        Reply answer = reply != null ? reply : response -> { };
        Handler handler = handlers.get(channel);
        if (handler == null) answer.reply(null);
        else handler.onMessage(message, answer);
    }
}
