/*
 * A Shared buffer keeps every byte taken from the stream, and each PeekableSource is just a
 * position into it. peek copies the position, so reading the copy moves only the copy, and the
 * original later gets the same bytes from the buffer. Example: a peek reads 10 bytes, the source
 * stays at 0, and its next read of 4 returns the first 4 of those bytes.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/** A byte source whose peeks read ahead without consuming what the source itself reads next. */
public final class PeekableSource implements Closeable {
    private static final class Shared {
        final InputStream in;
        byte[] data = new byte[8192];
        int size;

        Shared(InputStream in) {
            this.in = in;
        }

        /**
         * Doubles the array when it is full and keeps reading until upTo bytes are buffered; false
         * means the stream ended first.
         */
        boolean fill(int upTo) throws IOException {
            while (size < upTo) {
                if (size == data.length) data = Arrays.copyOf(data, data.length * 2);
                int n = in.read(data, size, data.length - size);
                if (n < 0) return false;
                size += n;
            }
            return true;
        }
    }

    private final Shared shared;
    private int position;

    public PeekableSource(InputStream in) {
        this(new Shared(in), 0);
    }

    private PeekableSource(Shared shared, int position) {
        this.shared = shared;
        this.position = position;
    }

    public PeekableSource peek() {
        return new PeekableSource(shared, position);
    }

    public int read(byte[] b, int off, int len) throws IOException {
        if (len == 0) return 0;
        shared.fill(position + len);
        int n = Math.min(len, shared.size - position);
        // n is 0 or less only when no buffered byte remains past this position, which is reported
        // as end of stream.
        if (n <= 0) return -1;
        System.arraycopy(shared.data, position, b, off, n);
        position += n;
        return n;
    }

    @Override
    public void close() throws IOException {
        shared.in.close();
    }
}
