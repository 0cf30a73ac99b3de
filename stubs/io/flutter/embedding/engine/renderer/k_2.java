// Stand-in for Flutter's texture registry: e() and createSurfaceProducer() hand out textures, each backed by a real
// SurfaceTexture and numbered in one sequence (e()'s entries carry their id). There is no renderer behind them.
package io.flutter.embedding.engine.renderer;

import android.graphics.SurfaceTexture;
import io.flutter.view.TextureRegistry$SurfaceProducer;

public class k_2 {
    private long nextId;

    public synchronized h_2 e() {
        return new h_2(nextId++, new SurfaceTextureWrapper(new SurfaceTexture(false)));
    }

    public synchronized TextureRegistry$SurfaceProducer createSurfaceProducer() {
        nextId++;
        return new TextureRegistry$SurfaceProducer(new SurfaceTexture(false));
    }
}
