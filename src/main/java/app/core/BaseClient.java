/*
 * Holds the connected service interface in a volatile field, so a reference set on one thread is
 * seen by readers on other threads.
 */
package app.core;

import android.os.IInterface;

// Client of a bound remote service; the service interface is set once connected.
public abstract class BaseClient {
    public volatile IInterface service;

    public IInterface getService() {
        IInterface s = service;
        // Fails fast instead of returning null while there is no connection.
        if (s == null) throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        return s;
    }
}
