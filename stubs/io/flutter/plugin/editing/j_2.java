// Stand-in for Flutter's receiver registration helper: registers a receiver with the export flag that API 33+ asks for.
package io.flutter.plugin.editing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class j_2 {
    public static void j(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }
}
