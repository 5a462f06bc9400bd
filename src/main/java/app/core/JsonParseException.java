/*
 * Signals malformed JSON as an IOException, so the handler that catches read failures catches it
 * too.
 */
package app.core;

import java.io.IOException;

/**
 * Thrown when the JSON text being read is malformed.
 */
public final class JsonParseException extends IOException {
    public JsonParseException(String message) {
        super(message);
    }
}
