// Stand-in for Flutter's method-call handler: h(call, result).
package J2;

public interface m_2 {
    void h(B0.b_2 call, I2.m_2 result) throws org.json.JSONException;
}
