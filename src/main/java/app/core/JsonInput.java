/*
 * Wraps a character Reader in one Android JsonReader that callers pull tokens from directly.
 */
package app.core;

import android.util.JsonReader;
import java.io.Reader;

/** Streaming JSON input over animation data. */
public final class JsonInput {
    public final JsonReader reader;

    public JsonInput(Reader in) {
        this.reader = new JsonReader(in);
    }
}
