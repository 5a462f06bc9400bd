/*
 * Adapts a PeekableSource to InputStream so stream APIs can read it; both read forms go to the
 * source's bulk read, and the flags are kept but not used by these reads.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;

/** Reads a PeekableSource as an InputStream; closing it leaves the source open. */
public final class SourceInputStream extends InputStream {
    public final PeekableSource source;
    public final int flags;

    public SourceInputStream(PeekableSource source, int flags) {
        this.source = source;
        this.flags = flags;
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        // Any result but 1 counts as end of stream; the mask turns a byte of -1 into 255, so real
        // data is never mistaken for -1.
        return source.read(one, 0, 1) == 1 ? one[0] & 0xff : -1;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        return source.read(b, off, len);
    }
}
