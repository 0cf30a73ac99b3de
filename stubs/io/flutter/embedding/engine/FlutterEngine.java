// Stand-in for Flutter's engine: an in-process messenger (the Dart executor) and a texture registry (the renderer);
// no Dart code runs.
package io.flutter.embedding.engine;

import android.content.Context;
import io.flutter.embedding.engine.renderer.k_2;

public class FlutterEngine {
    private final J2.f_2 dartExecutor = new J2.f_2();
    private final k_2 renderer = new k_2();

    public FlutterEngine(Context context) {
    }

    public J2.f_2 getDartExecutor() {
        return dartExecutor;
    }

    public k_2 getRenderer() {
        return renderer;
    }
}
