/*
 * Keeps the client details as one untyped value set once at construction.
 */
package app.core;

/**
 * Client info of a log request: the Android client details written under "androidClientInfo".
 */
public final class ClientInfoHolder implements ClientInfoRequest {
    public final Object info;

    public ClientInfoHolder(Object info) {
        this.info = info;
    }
}
