/*
 * Callback that writes a value into a context the caller defines; it may fail with IOException.
 */
package app.core;

import java.io.IOException;

/**
 * Writes one value into an encoding context.
 */
public interface ValueEncoder {
    void encode(Object value, Object context) throws IOException;
}
