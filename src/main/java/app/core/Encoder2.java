/*
 * Lets one interface cover encoders of many value types, which are paired with their values at
 * runtime by casting.
 */
package app.core;

import java.io.IOException;

/**
 * Writes one value's fields into an encoding context (the value and the context are cast by each
 * encoder to the types it handles).
 */
public interface Encoder2 {
    void encode(Object value, Object context) throws IOException;
}
