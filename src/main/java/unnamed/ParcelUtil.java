/*
 * readText returns all remaining text of the reader and closes it. Each Parcel writer throws
 * UnsupportedOperationException on any call and writes nothing to dest.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.List;

import kotlin.io.TextStreamsKt;

/**
 * Reads a whole text stream. The parcel writers are named only by the ads SDK's AppInfoParcel, which no
 * job reaches; they do nothing.
 */
public final class ParcelUtil {
    public static String readText(BufferedReader reader) throws IOException {
        // The finally closes the reader whether the read succeeds or throws; an IOException from
        // close replaces the result or any earlier exception.
        try {
            return TextStreamsKt.readText(reader);
        } finally {
            reader.close();
        }
    }

    /**
     * Throws without touching dest, so no start position is ever produced for finishObjectHeader.
     */
    public static int beginObjectHeader(Parcel dest, int id) {
        throw new UnsupportedOperationException();
    }

    public static void finishObjectHeader(Parcel dest, int start) {
        throw new UnsupportedOperationException();
    }

    public static void writeFieldHeader(Parcel dest, int id, int size) {
        throw new UnsupportedOperationException();
    }

    public static void writeBundle(Parcel dest, int id, Bundle value) {
        throw new UnsupportedOperationException();
    }

    public static void writeList(Parcel dest, int id, List value) {
        throw new UnsupportedOperationException();
    }

    public static void writeParcelable(Parcel dest, int id, Parcelable value, int flags) {
        throw new UnsupportedOperationException();
    }

    public static void writeString(Parcel dest, int id, String value) {
        throw new UnsupportedOperationException();
    }
}
