// Stand-in for Flutter's method-call result: d(value) success, a(code, message, details) error, b() not implemented.
package I2;

public interface m_2 {
    void d(Object value);

    void a(String code, String message, Object details);

    void b();
}
