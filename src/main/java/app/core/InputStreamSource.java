/*
 * Thin reader over an InputStream: reads pass straight through, and close closes the stream only
 * when mode is 1, leaving it open for its owner otherwise.
 */
package app.core;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

// Reads bytes from an InputStream; mode 1 closes the stream on close.
public final class InputStreamSource implements Closeable {
    public final InputStream stream;
    public final int mode;
    public final SourceTimeout timeout;

    public InputStreamSource(InputStream stream, int mode, SourceTimeout timeout) {
        this.stream = stream;
        this.mode = mode;
        this.timeout = timeout;
    }

    public int read(byte[] sink, int offset, int count) throws IOException {
        // Follows the InputStream contract: returns the count actually read, which may be fewer
        // than asked, or -1 at end of stream.
        return stream.read(sink, offset, count);
    }

    @Override
    public void close() throws IOException {
        if (mode == 1) stream.close();
    }
}
