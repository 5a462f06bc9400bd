package app.core;

/**
 * Adapter through which a TLS socket of one implementation is configured.
 */
public interface TlsSocketAdapter {
}
