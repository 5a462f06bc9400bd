/*
 * Wraps a body source to count bytes against an expected content length and report completion to
 * the exchange at most once. Each read goes to the delegate and adds to the running total, failing
 * with a ProtocolException when more bytes arrive than expected. Reaching the length, end of
 * stream, close or an IOException all route into bodyComplete, whose completed flag ensures
 * exchange.complete runs only on the first call.
 */
package app.core;

import java.io.IOException;
import java.net.ProtocolException;

public final class FixedLengthSource extends ForwardingSource {

    public final Exchange exchange;
    public long bytesRead;
    public boolean completed;
    public boolean closed;
    public boolean reportedOpen;
    public final long contentLength;

    public FixedLengthSource(Exchange exchange, BodySource delegate, long contentLength) {
        super(delegate);
        this.exchange = exchange;
        this.contentLength = contentLength;
        this.reportedOpen = true;

        // A zero-length body is finished before any read, so completion reaches the exchange
        // during construction.
        if (contentLength == 0L) {
            bodyComplete(null);
        }
    }

    @Override
    public final long read(okio.Buffer sink, long byteCount) {
        try {
            if (closed) throw new IllegalStateException("closed");
            long bytesRead;
            try {
                bytesRead = delegate.read(sink, byteCount);

                if (this.reportedOpen) {
                    this.reportedOpen = false;
                    this.exchange.getClass();
                }

                if (bytesRead == -1L) {
                    bodyComplete(null);
                    return -1L;
                }
                long totalBytesRead = this.bytesRead + bytesRead;
                long contentLen = this.contentLength;
                // A length of -1 means unknown and turns the overflow check off; e.g. expected 10,
                // already read 8, a read of 3 gives 11 and throws.
                if (contentLen != -1L && totalBytesRead > contentLen) {
                    throw new ProtocolException("expected " + this.contentLength + " bytes but received "
                            + totalBytesRead);
                }
                this.bytesRead = totalBytesRead;
                // Completion is reported as soon as the total hits the expected length, without
                // waiting for the delegate to return -1.
                if (totalBytesRead == contentLen) {
                    bodyComplete(null);
                }
                return bytesRead;
            } catch (IOException ex) {
                // bodyComplete hands back e itself if completion already happened, otherwise
                // whatever exchange.complete returns, and that is thrown.
                throw bodyComplete(ex);
            }
        } catch (Throwable t) {
            // Checked exceptions such as ProtocolException leave read this way without a throws
            // clause.
            throw rethrowUnchecked(t);
        }
    }

    @Override
    public final void close() throws IOException {
        // Repeated close calls return at once and do not close the delegate again.
        if (this.closed) {
            return;
        }

        this.closed = true;
        try {
            super.close();

            bodyComplete(null);
        } catch (IOException ex) {
            throw bodyComplete(ex);
        }
    }

    public final IOException bodyComplete(IOException e) {
        // Later calls leave the exchange alone and just return the exception they were given.
        if (completed) return e;
        this.completed = true;
        Exchange exchange = this.exchange;

        if (e == null && reportedOpen) {
            reportedOpen = false;
            exchange.getClass();
        }
        return exchange.complete(true, false, e);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
