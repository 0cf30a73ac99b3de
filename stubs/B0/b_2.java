// Stand-in for Flutter's method call: method name q, arguments (a Map or a JSONObject) read by key with r(key).
package B0;

import java.util.Map;
import org.json.JSONObject;

public class b_2 {
    public final String q;
    public final Object arguments;

    public b_2(String method, Object arguments) {
        this.q = method;
        this.arguments = arguments;
    }

    public Object r(String key) {
        if (arguments == null) return null;
        if (arguments instanceof Map) return ((Map) arguments).get(key);
        if (arguments instanceof JSONObject) {
            Object value = ((JSONObject) arguments).opt(key);
            return value == JSONObject.NULL ? null : value;
        }
        throw new ClassCastException();
    }
}
