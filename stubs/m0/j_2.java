// Stand-in for the player engine's track selection parameters: disabled track types a, one override per track type b.
package m0;

import java.util.Map;
import java.util.Set;

public record j_2(Set<Integer> a, Map<Integer, S.W_2> b) {
    public j_2(i_2 builder) {
        this(Set.copyOf(builder.a), Map.copyOf(builder.b));
    }
}
