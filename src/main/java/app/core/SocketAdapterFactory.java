/*
 * adapterFor declares NoSuchMethodException, so callers must handle a socket lacking an expected
 * method.
 */
package app.core;

import javax.net.ssl.SSLSocket;

/**
 * Picks the TLS sockets it can handle and makes the adapter for one of them.
 */
public interface SocketAdapterFactory {
    boolean matchesSocket(SSLSocket socket);

    TlsSocketAdapter adapterFor(SSLSocket socket) throws NoSuchMethodException;
}
