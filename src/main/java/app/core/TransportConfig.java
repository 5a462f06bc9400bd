package app.core;

/**
 * A source that media requests are read from; a pending request reads through a wrapper that
 * counts what it transfers.
 */
public interface TransportConfig {
}
