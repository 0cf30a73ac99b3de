// Stand-in for Flutter's activity host: on create it makes the engine and hands it to configureFlutterEngine, as
// FlutterActivity does; there is no Dart UI behind it.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;
import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine(this);
        configureFlutterEngine(flutterEngine);
    }

    public void configureFlutterEngine(FlutterEngine engine) {
        // The plugin registrant attaches the outside plugins: here the screen-brightness plugin.
        new u1.a_2().attach(engine.getDartExecutor(), new A2.e(this));
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }
}
