/*
 * Write target for object encoders; both methods return a FieldWriter, so calls can chain.
 */
package app.core;

import java.io.IOException;

/**
 * The context an object encoder writes a value's fields into, one named field per call.
 */
public interface FieldWriter {
    FieldWriter add(FieldKey key, Object value) throws IOException;

    FieldWriter addLong(FieldKey key, long value) throws IOException;
}
