package tasks;

import app.playback.ExoPlayerPlugin;

import java.util.Collections;

/**
 * Polling chain of one ExoPlayerPlugin: while the plugin has a player, sends a "position" event {"ms": position}
 * and posts itself again 500 ms later. The plugin ends the chain by removing it from its handler.
 */
public final class PositionPoller implements Runnable {
    public final ExoPlayerPlugin plugin;

    // Id of the merged lambda this runs; only the position poll (15) is here.
    public final int classId;

    public PositionPoller(ExoPlayerPlugin plugin, int classId) {
        this.plugin = plugin;
        this.classId = classId;
    }

    @Override
    public final void run() {
        Z.C_2 player = plugin.player;
        if (player == null) return;
        plugin.sendEvent("position", Collections.singletonMap("ms", player.q()));
        plugin.mainHandler.postDelayed(this, 500);
    }
}
