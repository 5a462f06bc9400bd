/*
 * Static JSON helper that reads one float, either a bare number or the head of an array, and
 * multiplies it by a scale factor.
 */
package app.core;

import android.util.JsonToken;
import java.io.IOException;
import java.io.UncheckedIOException;

/** Parses scaled numbers from animation JSON. */
public final class ValueParsing {
    private ValueParsing() {
    }

    /** A number, or the first number of an array, times the scale. */
    public static Float parseValue(JsonInput input, float scale) {
        android.util.JsonReader reader = input.reader;
        try {
            // Arrays are accepted as well, so both 2.5 and [2.5, 7] read as 2.5; with a scale of
            // 2, both give 5.0.
            if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                reader.beginArray();
                float value = (float) reader.nextDouble();
                // The remaining elements are skipped so the reader ends just past the array, ready
                // for whatever value comes next.
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                reader.endArray();
                return value * scale;
            }
            return (float) reader.nextDouble() * scale;
        } catch (IOException e) {
            // The IOException is rethrown unchecked because the method declares no checked
            // exceptions.
            throw new UncheckedIOException(e);
        }
    }
}
