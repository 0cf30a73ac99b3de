/*
 * Sets up the Flutter side of the player app once the engine is configured. It builds a live and a
 * VOD ExoPlayerPlugin on the same messenger and renderer, and binds three method channels to
 * PlayerMethodHandler instances told apart by the kinds 0, 1 and 2. It then builds its own player,
 * attaches the analytics and frame-metadata listeners, and points its output at a surface from the
 * engine's renderer. The counter and volatile fields hold frame and decoder figures shared across
 * threads.
 */
package com.pure.player;

import app.migration.FrameCounterListener;
import app.migration.PlayerEventListener;
import app.migration.PlayerMethodHandler;
import app.playback.ExoPlayerPlugin;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.view.TextureRegistry$SurfaceProducer;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's Flutter activity. When the engine is configured it registers the live and VOD player channels and the
 * screen, device and migration channels, and sets up its own player that renders into surfaceProducer.
 */
public class MainActivity extends FlutterActivity {
    public final AtomicInteger frameCounter = new AtomicInteger();
    public volatile String decoderName;
    /**
     * Being volatile, a write from one thread is seen by later reads on any other without locking.
     */
    public volatile int droppedFrames;
    public volatile int videoWidth;
    public volatile int videoHeight;
    public TextureRegistry$SurfaceProducer surfaceProducer;

    public ExoPlayerPlugin livePlayer;
    public ExoPlayerPlugin vodPlayer;
    public Z.C_2 player;

    @Override
    public void configureFlutterEngine(FlutterEngine engine) {
        super.configureFlutterEngine(engine);
        J2.f_2 messenger = engine.getDartExecutor();
        // The two plugins differ only in the channel suffix, empty for live and "_vod" for VOD, so
        // both can share one messenger.
        livePlayer = new ExoPlayerPlugin(this, messenger, engine.getRenderer(), "");
        vodPlayer = new ExoPlayerPlugin(this, messenger, engine.getRenderer(), "_vod");
        new G1.a_2(messenger, "com.pure.player/screen").C(new PlayerMethodHandler(this, 0));
        new G1.a_2(messenger, "com.pure.player/device").C(new PlayerMethodHandler(this, 1));
        new G1.a_2(messenger, "com.pure.player/migration").C(new PlayerMethodHandler(this, 2));

        // The producer is created before the player so that its surface is ready to hand over once
        // the listeners are attached.
        surfaceProducer = engine.getRenderer().createSurfaceProducer();
        Z.q_2 builder = new Z.q_2(this, new Z.l_2(this));
        builder.s = true;
        player = new Z.C_2(builder);
        // Both listeners are given this activity and are attached before the surface is set.
        player.addAnalyticsListener(new PlayerEventListener(this));
        player.setVideoFrameMetadataListener(new FrameCounterListener(this));
        player.G(surfaceProducer.getSurface());
    }
}
