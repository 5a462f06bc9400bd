/*
 * Contract for a reader that fills a ReadBuffer, seeks, closes and accepts a listener policy.
 */
package app.core;

import java.io.IOException;

public interface DataReader {
    int read(ReadBuffer buffer) throws IOException;

    void close();

    void seek(long position);

    void attachListener(ListenerPolicy policy);
}
