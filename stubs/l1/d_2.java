// Stand-in for androidx.window's consumer subscription: invoking method a on target b with argument c unregisters it.
package l1;

import java.lang.reflect.Method;

public final class d_2 {
    public final Method a;
    public final Object b;
    public final Object c;

    public d_2(Method method, Object target, Object argument) {
        this.a = method;
        this.b = target;
        this.c = argument;
    }
}
