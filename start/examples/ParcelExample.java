/*
 * Round-trips each parcelable through a Parcel: it writes the value, records the byte count,
 * rewinds and reads it back through its CREATOR. It then prints the public instance fields of the
 * original and the copy, so the two can be compared.
 */
package examples;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import parcel.ParcelableSpec;
import records.ParcelableItemList;
import state.ParcelableStateB;

/** Writes a few parcelables, reads each back through its CREATOR and prints both. Runs only when named (-Dtest=ParcelExample). */
@RunWith(RobolectricTestRunner.class)
public class ParcelExample {

    @Test
    public void writeAndReadBack() throws Exception {
        Parcelable[] values = {new ParcelableSpec(3, "feature", 2), new Scope("email", 1), new Status(0, "ok", null, null),
            new ParcelableItemList("tags", Arrays.asList("a", "b")), new ParcelableStateB(4, true)};
        for (Parcelable value : values) {
            Parcel parcel = Parcel.obtain();
            // writeParcelable stores the class name before the contents, and readParcelable uses
            // that name to find the CREATOR.
            parcel.writeParcelable(value, 0);
            // The size is taken before rewinding, because it covers everything written so far.
            int size = parcel.dataSize();
            // Reading starts at the current position, so without this rewind the read would begin
            // at the end of the data.
            parcel.setDataPosition(0);
            // The class loader resolves the class name stored in the parcel.
            Object back = parcel.readParcelable(getClass().getClassLoader());
            System.out.println(fields(value) + " -> " + size + " bytes -> " + fields(back));
            parcel.recycle();
        }
    }

    private static String fields(Object o) throws IllegalAccessException {
        StringBuilder s = new StringBuilder(o.getClass().getSimpleName()).append('(');
        // getFields returns only public fields, inherited ones included. Skipping statics keeps
        // CREATOR out of the output.
        for (Field f : o.getClass().getFields()) {
            if (!Modifier.isStatic(f.getModifiers())) s.append(f.getName()).append('=').append(f.get(o)).append(' ');
        }
        // trim drops the trailing space. A class with no public instance fields prints as, for
        // example, "Scope()".
        return s.toString().trim() + ")";
    }
}
