/*
 * Gathers byte fragments, in the order they are appended, into one growing in-memory stream.
 * getResult returns everything appended so far as a new array, and appending may continue
 * afterwards.
 */
package app.core;

import java.io.ByteArrayOutputStream;

// Collects decoded fragments into one result.
public final class Builder {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public void append(byte[] data, int offset, int length) {
        out.write(data, offset, length);
    }

    public byte[] getResult() {
        return out.toByteArray();
    }
}
