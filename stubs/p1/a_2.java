// Stand-in for androidx.window's window backend: a subscribes a layout callback for a Context, b unsubscribes it.
package p1;

import android.content.Context;

public interface a_2 {
    void a(Context context, a1.c_2 executor, o1.i_2 callback);

    void b(B.a_2 callback);
}
