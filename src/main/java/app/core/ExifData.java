/*
 * Reads EXIF attributes from a stream through the platform ExifInterface and wraps each present
 * value in an ExifEntry; missing tags give null.
 */
package app.core;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

/** EXIF attributes of an image stream. */
public final class ExifData {
    public final ExifInterface exif;
    public final ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;

    public ExifData(InputStream in) throws IOException {
        // The stream is read here, so read failures surface from the constructor as IOException.
        this.exif = new ExifInterface(in);
    }

    public ExifEntry getAttribute(String tag) {
        String value = exif.getAttribute(tag);
        return value != null ? new ExifEntry(value) : null;
    }
}
