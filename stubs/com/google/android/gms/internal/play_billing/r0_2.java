// Stand-in for Play services' safe-parcel field reader: g0 object header to end, C end check, U int, T boolean, y string,
// V size, m0 size check, x parcelable, z typed array, c0 skip.
package com.google.android.gms.internal.play_billing;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.Function;

public final class r0_2 {
    /** The object header (id 20293): returns where the object ends, which must lie within the data. */
    public static int g0(Parcel p) {
        int h = p.readInt();
        int size = V(p, h);
        int start = p.dataPosition();
        int end = start + size;
        if ((char) h != 20293) throw new BadParcelableException("No object header");
        if (end < start || end > p.dataSize()) throw new BadParcelableException("Past the data");
        return end;
    }

    public static void C(Parcel p, int end) {
        if (p.dataPosition() != end) throw new BadParcelableException("Past the object");
    }

    /** Size: the high 16 bits, or the next int when they are 0xFFFF. */
    public static int V(Parcel p, int h) {
        return h >>> 16 != 0xFFFF ? h >>> 16 : p.readInt();
    }

    public static void m0(Parcel p, int h, int size) {
        if (V(p, h) != size) throw new BadParcelableException("Not of size " + size);
    }

    public static int U(Parcel p, int h) {
        m0(p, h, 4);
        return p.readInt();
    }

    public static boolean T(Parcel p, int h) {
        return U(p, h) != 0;
    }

    public static String y(Parcel p, int h) {
        return (String) sized(p, h, Parcel::readString);
    }

    public static Object x(Parcel p, int h, Parcelable.Creator creator) {
        return sized(p, h, creator::createFromParcel);
    }

    public static Object[] z(Parcel p, int h, Parcelable.Creator creator) {
        return (Object[]) sized(p, h, q -> q.createTypedArray(creator));
    }

    public static void c0(Parcel p, int h) {
        p.setDataPosition(V(p, h) + p.dataPosition());
    }

    private static Object sized(Parcel p, int h, Function<Parcel, Object> read) {
        int end = V(p, h) + p.dataPosition();
        if (end == p.dataPosition()) return null;
        Object value = read.apply(p);
        p.setDataPosition(end);
        return value;
    }
}
