package app.core;

/**
 * Exposes a current ViewState to its callers.
 */
public interface ValueHolder3 {

    ViewState getState();
}
