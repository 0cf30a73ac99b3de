// Stand-in for Flutter's SurfaceTexture entry: texture id a, wrapper b, release() frees the texture.
package io.flutter.embedding.engine.renderer;

public class h_2 {
    public final long a;
    public final SurfaceTextureWrapper b;
    public boolean released;

    public h_2(long id, SurfaceTextureWrapper wrapper) {
        this.a = id;
        this.b = wrapper;
    }

    public void release() {
        if (released) return;
        released = true;
        b.surfaceTexture().release();
    }
}
