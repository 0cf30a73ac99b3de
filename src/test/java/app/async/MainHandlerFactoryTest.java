/*
 * Checks that createMainHandler's handler uses the given looper and marks its messages
 * asynchronous.
 */
package app.async;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainHandlerFactoryTest {
    @Test
    public void createMainHandlerGivesAnAsynchronousHandlerOnThatLooper() {
        HandlerThread thread = new HandlerThread("looper");
        thread.start();
        Handler handler = MainHandlerFactory.createMainHandler(thread.getLooper());
        assertSame(thread.getLooper(), handler.getLooper());
        Message message = Message.obtain(handler, () -> { });
        // The asynchronous flag is set only when the handler enqueues, so the message must be
        // sent. The one-minute delay keeps it queued and unrun until the thread quits.
        handler.sendMessageDelayed(message, 60_000);
        assertTrue(message.isAsynchronous());
        thread.quit();
    }
}
