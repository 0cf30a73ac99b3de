// Stand-in for the player engine's default track selector: d() its parameters, h(parameters) sets them and, when they
// differ, has the player select again; select(available) picks per track type: nothing when the type is disabled, the
// override's tracks when one is set, else the tracks the media marks as default.
package m0;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class p_2 extends u_2 {
    private j_2 parameters = new j_2(Set.of(), Map.of());

    public j_2 d() {
        return parameters;
    }

    public void h(j_2 newParameters) {
        if (newParameters.equals(parameters)) return;
        parameters = newParameters;
        a.run();
    }

    public v_2 select(S.b0_2 available) {
        List<S.a0_2> groups = new ArrayList<>();
        for (S.a0_2 group : available.a) {
            int type = group.b.c();
            S.W_2 override = parameters.b().get(type);
            boolean[] selected = new boolean[group.a];
            for (int t = 0; t < group.a; t++) {
                selected[t] = !parameters.a().contains(type)
                        && (override == null ? group.e[t] : override.a() == group.b && override.b().contains(t));
            }
            groups.add(new S.a0_2(group.b, group.d, selected));
        }
        return new v_2(new S.b0_2(groups));
    }
}
