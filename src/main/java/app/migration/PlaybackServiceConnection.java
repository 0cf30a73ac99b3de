package app.migration;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import g3.q_2;

import java.util.concurrent.CountDownLatch;

/**
 * Every callback counts the latch down, so a waiter wakes on connect, null binding or disconnect.
 * A null holder.p means no binder. Extra count-downs past zero have no effect.
 */
public final class PlaybackServiceConnection implements ServiceConnection {
    public final q_2 holder;
    public final CountDownLatch latch;

    public PlaybackServiceConnection(q_2 binderHolder, CountDownLatch countDownLatch) {
        this.holder = binderHolder;
        this.latch = countDownLatch;
    }

    @Override
    public final void onNullBinding(ComponentName name) {
        this.holder.p = null;
        this.latch.countDown();
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        this.holder.p = service;
        this.latch.countDown();
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        this.holder.p = null;
        this.latch.countDown();
    }
}
