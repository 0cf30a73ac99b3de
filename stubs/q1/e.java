// Stand-in for androidx.window's extension layout translator: b(context, info) gives the app-side layout (o1.k_2)
// holding the extension layout's display features.
package q1;

import android.content.Context;

import androidx.window.extensions.layout.WindowLayoutInfo;

import java.util.ArrayList;

public final class e {
    public static o1.k_2 b(Context context, WindowLayoutInfo info) {
        return new o1.k_2(new ArrayList(info.getDisplayFeatures()));
    }
}
