// Stand-in for the Kotlin standard library's KProperty: a delegated property, known by its name.
package m3;

public final class d_2 {
    public final String name;

    public d_2(String name) {
        this.name = name;
    }
}
