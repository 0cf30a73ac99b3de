// Stand-in for Flutter's method channel: C(handler) registers the handler on the messenger under the channel name. A call
// arrives as a B0.b_2; the reply is Flutter's envelope: [value] on success, [code, message, details] on error, null when
// not implemented.
package G1;

import java.util.Arrays;
import java.util.Collections;

public class a_2 {
    public final J2.f_2 messenger;
    public final String name;

    public a_2(J2.f_2 messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void C(J2.m_2 handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            I2.m_2 result = new I2.m_2() {
                @Override
                public void d(Object value) {
                    reply.reply(Collections.singletonList(value));
                }

                @Override
                public void a(String code, String errorMessage, Object details) {
                    reply.reply(Arrays.asList(code, errorMessage, details));
                }

                @Override
                public void b() {
                    reply.reply(null);
                }
            };
            try {
                handler.h((B0.b_2) message, result);
            } catch (Exception e) {
                result.a("error", e.getMessage(), null);
            }
        });
    }
}
