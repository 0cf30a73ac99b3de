// Stand-in for androidx.window's app-side window layout info: its list of display features a.
package o1;

import java.util.List;

public final class k_2 {
    public final List a;

    public k_2(List displayFeatures) {
        this.a = displayFeatures;
    }
}
