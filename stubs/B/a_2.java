// Stand-in for androidx's Consumer: accept(value) takes one value.
package B;

public interface a_2<T> {
    void accept(T value);
}
