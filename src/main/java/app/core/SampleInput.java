/*
 * A single read method that can throw IOException, so callers must handle failing input.
 */
package app.core;

import java.io.IOException;

// Source of sample bytes.
public interface SampleInput {
    int read(byte[] buffer, int offset, int length) throws IOException;
}
