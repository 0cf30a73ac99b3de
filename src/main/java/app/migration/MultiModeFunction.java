package app.migration;

import D.j_2;

import android.app.Activity;
import android.os.Parcel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

/**
 * classId 0 writes two strings into a Parcel. Any other value pushes the value from
 * plugin.i(activity) to an event sink.
 */
public final class MultiModeFunction extends Lambda implements Function1 {
    // Selects which of the merged lambdas runs.
    public final int classId;

    public final Object argument;

    public final Object target;

    public MultiModeFunction(Object target, int classId, Object argument) {
        super(1);
        this.classId = classId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                Parcel parcel = (Parcel) obj;
                Intrinsics.checkNotNullParameter(parcel, "data");
                // Write order is target then argument, and a reader must use the same order.
                parcel.writeString((String) target);
                parcel.writeString((String) argument);
                return Unit.INSTANCE;
            default:
                J2.g_2 eventSink = (J2.g_2) obj;
                Intrinsics.checkNotNullParameter(eventSink, "eventSink");
                Activity activity = ((A2.e) argument).a_3;
                Intrinsics.checkNotNullExpressionValue(activity, "getActivity(...)");
                u1.a_2 plugin = (u1.a_2) target;
                float cur = plugin.i(activity);
                KProperty[] properties = u1.a_2.w;
                j_2 property = plugin.t;
                property.getClass();
                Intrinsics.checkNotNullParameter(properties[0], "property");
                // The value is stored before the emit, so the sink gets it as read back through
                // the property.
                property.q = Float.valueOf(cur);
                // Emits only while plugin.v is null.
                if (plugin.v == null) {
                    eventSink.a(((Number) property.a(plugin, properties[0])).floatValue());
                }
                return Unit.INSTANCE;
        }
    }
}
