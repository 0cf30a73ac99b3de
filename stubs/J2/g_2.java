// Stand-in for Flutter's event sink: a(event) sends one event.
package J2;

public interface g_2 {
    void a(Object event);
}
