// Stand-in for Guava's ImmutableList: an unmodifiable copy of the given items.
package h2;

import java.util.AbstractList;
import java.util.Collection;

public class I_2<E> extends AbstractList<E> {
    private final Object[] items;

    public I_2(Collection<? extends E> items) {
        this.items = items.toArray();
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
