/*
 * Base for body sources that wrap another: reads and close go straight to the delegate unless a
 * subclass overrides them. A subclass that adds behaviour calls super to keep the passing on.
 */
package app.core;

import java.io.IOException;

/**
 * A body source that passes reads and close on to another source; subclasses add behaviour
 * around them.
 */
public abstract class ForwardingSource implements BodySource {
    public final BodySource delegate;

    public ForwardingSource(BodySource delegate) {
        this.delegate = delegate;
    }

    @Override
    public long read(okio.Buffer sink, long byteCount) throws IOException {
        // Returns whatever count the delegate returns, end of stream included.
        return this.delegate.read(sink, byteCount);
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }
}
