/*
 * Wraps a ResourceHandle as an AutoCloseable so try-with-resources closes it through the handle.
 */
package app.core;

import java.io.IOException;

public final class CloseableResource implements AutoCloseable {
    public final ResourceHandle resource;

    public CloseableResource(final ResourceHandle resource) {
        this.resource = resource;
    }

    @Override
    public final void close() throws IOException {
        this.resource.close();
    }
}
