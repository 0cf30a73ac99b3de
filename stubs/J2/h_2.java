// Stand-in for Flutter's event-channel stream handler: b(sink) on listen, f() on cancel.
package J2;

public interface h_2 {
    void b(g_2 sink);

    void f();
}
