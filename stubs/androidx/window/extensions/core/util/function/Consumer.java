// Stand-in for the window extension's Consumer: accept(value) takes one value.
package androidx.window.extensions.core.util.function;

public interface Consumer<T> {
    void accept(T value);
}
