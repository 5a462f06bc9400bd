/*
 * Holds one EXIF attribute string; getIntValue trims it and parses it as base ten, so " 6 " gives
 * 6 and "6/1" throws.
 */
package app.core;

import java.nio.ByteOrder;

/** One EXIF attribute value. */
public final class ExifEntry {
    public final String value;

    public ExifEntry(String value) {
        this.value = value;
    }

    /** The value as an int; throws NumberFormatException when it is not one. */
    public int getIntValue(ByteOrder byteOrder) {
        return Integer.parseInt(value.trim());
    }
}
