package app.migration;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Ref;

/**
 * Every callback counts the latch down, so a waiter wakes on connect, null binding or disconnect.
 * A null holder.element means no binder. Extra count-downs past zero have no effect.
 */
public final class PlaybackServiceConnection implements ServiceConnection {
    public final Ref.ObjectRef holder;
    public final CountDownLatch latch;

    public PlaybackServiceConnection(Ref.ObjectRef binderHolder, CountDownLatch countDownLatch) {
        this.holder = binderHolder;
        this.latch = countDownLatch;
    }

    @Override
    public final void onNullBinding(ComponentName name) {
        this.holder.element = null;
        this.latch.countDown();
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        this.holder.element = service;
        this.latch.countDown();
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        this.holder.element = null;
        this.latch.countDown();
    }
}
