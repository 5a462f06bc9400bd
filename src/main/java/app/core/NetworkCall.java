/*
 * Contract of nine operations built around Request, Callback and an okio Sink; four of them,
 * including execute and flush, may throw IOException.
 */
package app.core;

import java.io.IOException;

public interface NetworkCall {
    void attach(Callback callback) throws IOException;

    long contentLength(Request request);

    BodySource createResponse(Request request);

    void execute() throws IOException;

    void flush() throws IOException;

    okio.Sink enqueue(Callback callback, long j);

    RequestSnapshot getRequest();

    void cancel();

    ResponseStream openStream(boolean z) throws IOException;
}
