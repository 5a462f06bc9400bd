/*
 * Closeable resource whose close may throw IOException.
 */
package app.core;

import java.io.IOException;

/**
 * A resource that is released by closing it.
 */
public interface ResourceHandle {

    void close() throws IOException;
}
