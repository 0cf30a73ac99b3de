// Stand-in for Flutter's activity plugin binding: the activity a_3.
package A2;

import android.app.Activity;

public final class e {
    public final Activity a_3;

    public e(Activity activity) {
        this.a_3 = activity;
    }
}
