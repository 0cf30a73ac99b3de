// Stand-in for Flutter's event channel: y0(streamHandler) answers the Dart side's "listen" and "cancel" calls on the
// channel name; each event the sink gets goes to the Dart side on the same name as a one-item list.
package B1;

import java.util.Collections;

public class b_2 {
    public final J2.f_2 messenger;
    public final String name;

    public b_2(J2.f_2 messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void y0(J2.h_2 handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            String method = ((B0.b_2) message).q;
            if ("listen".equals(method)) {
                handler.b(event -> messenger.send(name, Collections.singletonList(event), null));
            } else if ("cancel".equals(method)) {
                handler.f();
            } else {
                reply.reply(null);
                return;
            }
            reply.reply(Collections.singletonList(null));
        });
    }
}
