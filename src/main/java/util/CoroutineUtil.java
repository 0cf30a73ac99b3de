package util;

import android.os.Parcel;

/** Static helpers shared by the app's parts. */
public final class CoroutineUtil {

    /** Whether pkg is signed with the same certificate as this app (how MigrationBinder trusts its sibling). */
    public static boolean isPinnedCaller(android.content.Context ctx, String pkg) {
        return ctx.getPackageManager().checkSignatures(ctx.getPackageName(), pkg)
                == android.content.pm.PackageManager.SIGNATURE_MATCH;
    }

    /** Safe-parcel writer: opens field id (20293: an object), returns where its data starts. */
    public static int beginHeader(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size < 0xFFFF) {
            parcel.writeInt(size << 16 | id);
        } else {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        }
    }

    public static void endHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeIntField(Parcel parcel, int id, int value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeStringField(Parcel parcel, int id, String value) {
        writeSized(parcel, id, value, () -> parcel.writeString(value));
    }

    public static void writeTypedArrayField(Parcel parcel, int id, android.os.Parcelable[] value, int flags) {
        writeSized(parcel, id, value, () -> parcel.writeTypedArray(value, flags));
    }

    public static void writeParcelableField(Parcel parcel, int id, android.os.Parcelable value, int flags) {
        writeSized(parcel, id, value, () -> value.writeToParcel(parcel, flags));
    }

    /** Null writes no field, so the reader keeps its default. */
    private static void writeSized(Parcel parcel, int id, Object value, Runnable write) {
        if (value == null) return;
        int start = beginHeader(parcel, id);
        write.run();
        endHeader(parcel, start);
    }

    /** A failed channel call as its error reply: code, message and details. */
    public static java.util.List<Object> wrapError(Throwable error) {
        if (error instanceof app.reply.FlutterError) {
            app.reply.FlutterError e = (app.reply.FlutterError) error;
            return java.util.Arrays.asList(e.getCode(), e.getMessage(), e.getDetails());
        }
        return java.util.Arrays.asList(error.getClass().getSimpleName(), error.toString(),
                "Cause: " + error.getCause() + ", Stacktrace: " + android.util.Log.getStackTraceString(error));
    }

    /** A billing product type as the number the channel sends: 0 in-app, 1 subscription. */
    public static int toProductType(String type) {
        switch (type) {
            case "inapp": return 0;
            case "subs": return 1;
            default: throw new IllegalArgumentException("Unknown product type: " + type);
        }
    }
}
