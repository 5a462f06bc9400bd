/*
 * Callback contract: handle receives a Supplier2, and the implementer decides what to read from
 * it.
 */
package app.core;

/**
 * Waits for a provider that becomes available later.
 */
public interface DeferredHandler {
    void handle(Supplier2 provider);
}
