/*
 * Groups several markers and a holder but closes just one: close() closes the ManagedResource that
 * tail yields and leaves the other fields untouched.
 */
package app.core;

import java.io.Closeable;

public final class ResourceCloser implements Closeable {

    public Lifecycle primary;
    public BaseMarker secondary;
    public BaseMarker tertiary;
    public BaseMarker auxiliary;
    public ResourceHolder holder;
    public BaseMarker tail;

    public ResourceCloser() {
    }

    @Override
    public final void close() throws java.io.IOException {
        ((ManagedResource) tail.get()).close();
    }

}
