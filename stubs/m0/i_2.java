// Stand-in for the player engine's track selection parameters builder: g(type, disabled) switches a track type off or
// on, e(override) replaces the override of its group's type, b(parameters) takes all of those parameters.
package m0;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class i_2 {
    final Set<Integer> a = new HashSet<>();
    final Map<Integer, S.W_2> b = new HashMap<>();

    public i_2(j_2 parameters) {
        b(parameters);
    }

    public i_2 g(int trackType, boolean disabled) {
        if (disabled) a.add(trackType);
        else a.remove(trackType);
        return this;
    }

    public i_2 e(S.W_2 override) {
        b.put(override.a().c(), override);
        return this;
    }

    public i_2 b(j_2 parameters) {
        a.clear();
        a.addAll(parameters.a());
        b.clear();
        b.putAll(parameters.b());
        return this;
    }
}
