// Stand-in for Flutter's SurfaceProducer: a texture whose Surface a player renders into; setSize sets its buffer size.
package io.flutter.view;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class TextureRegistry$SurfaceProducer {
    private final SurfaceTexture texture;
    private Surface surface;

    public TextureRegistry$SurfaceProducer(SurfaceTexture texture) {
        this.texture = texture;
    }

    public void setSize(int width, int height) {
        texture.setDefaultBufferSize(width, height);
    }

    public Surface getSurface() {
        if (surface == null) surface = new Surface(texture);
        return surface;
    }
}
