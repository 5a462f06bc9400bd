/*
 * Holds the source that a pending request reads through.
 */
package app.core;

/**
 * Wraps the source a pending request reads from, so the request reads through one object of its
 * own.
 */
public final class TransportWrapper implements TransportConfig {
    public final TransportConfig source;

    public TransportWrapper(TransportConfig source) {
        // Calling getClass on a null source throws NullPointerException, so a wrapper never holds
        // null.
        source.getClass();
        this.source = source;
    }
}
