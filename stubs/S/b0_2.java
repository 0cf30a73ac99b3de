// Stand-in for the player engine's tracks: the group infos a.
package S;

import com.google.common.collect.ImmutableList;

public final class b0_2 {
    public final ImmutableList<a0_2> a;

    public b0_2(java.util.List<a0_2> groups) {
        a = ImmutableList.copyOf(groups);
    }
}
