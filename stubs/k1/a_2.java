// Stand-in for androidx.window's consumer adapter: a(component, kclass, activity, function) registers a consumer for the
// activity with the component's addWindowLayoutInfoListener and returns the subscription that removes it.
package k1;

import android.app.Activity;
import android.content.Context;

import androidx.window.extensions.core.util.function.Consumer;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public final class a_2 {
    public l1.d_2 a(Object component, KClass type, Activity activity, Function1 function) {
        Class<?> valueType = JvmClassMappingKt.getJavaClass(type);
        Consumer<Object> consumer = value -> function.invoke(valueType.cast(value));
        Class<?> owner = component.getClass();
        try {
            owner.getMethod("addWindowLayoutInfoListener", Context.class, Consumer.class).invoke(component, activity, consumer);
            return new l1.d_2(owner.getMethod("removeWindowLayoutInfoListener", Consumer.class), component, consumer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
