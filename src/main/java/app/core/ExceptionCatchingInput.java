/*
 * Wraps a stream so read failures become end of stream: the decoder sees -1 and stops, and the
 * caller then checks exception to tell a real end from a failure.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;

/** Records a read failure instead of throwing it, so a decoder cannot swallow it. */
public final class ExceptionCatchingInput extends InputStream {
    public final InputStream in;
    public Exception exception;

    public ExceptionCatchingInput(InputStream in) {
        this.in = in;
    }

    @Override
    public int read() {
        try {
            return in.read();
        } catch (Exception e) {
            // Only the latest failure is kept; a later one overwrites it.
            exception = e;
            return -1;
        }
    }

    @Override
    public int read(byte[] b, int off, int len) {
        try {
            return in.read(b, off, len);
        } catch (Exception e) {
            exception = e;
            return -1;
        }
    }

    @Override
    public void close() throws IOException {
        // close is not guarded, so its IOException reaches the caller.
        in.close();
    }
}
