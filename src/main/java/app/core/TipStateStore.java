package app.core;

/**
 * Holds the state a tip provider is built with.
 */
public interface TipStateStore {
}
