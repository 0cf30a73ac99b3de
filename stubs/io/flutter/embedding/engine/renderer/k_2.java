// Stand-in for Flutter's texture registry: e() and createSurfaceProducer() hand out textures with increasing ids, each
// backed by a real SurfaceTexture. There is no renderer behind them.
package io.flutter.embedding.engine.renderer;

import android.graphics.SurfaceTexture;
import io.flutter.view.TextureRegistry$SurfaceProducer;

public class k_2 {
    private long nextId;

    public synchronized h_2 e() {
        return new h_2(nextId++, new SurfaceTextureWrapper(new SurfaceTexture(false)));
    }

    public synchronized TextureRegistry$SurfaceProducer createSurfaceProducer() {
        return new TextureRegistry$SurfaceProducer(nextId++, new SurfaceTexture(false));
    }
}
