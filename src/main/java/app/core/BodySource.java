/*
 * Callers loop on read until it returns -1. A read shorter than byteCount is not the end, and
 * close releases the source.
 */
package app.core;

import java.io.Closeable;
import java.io.IOException;

/**
 * A stream of response-body bytes: each read moves up to byteCount bytes into the sink and
 * returns how many, or -1 at the end.
 */
public interface BodySource extends Closeable {
    long read(okio.Buffer sink, long byteCount) throws IOException;

    @Override
    void close() throws IOException;
}
