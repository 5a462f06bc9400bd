/*
 * Callback that binds a holder to a view and returns a result.
 */
package app.core;

/**
 * Binds a row: given its holder and its view, fills the view and returns the call's result.
 */
public interface ViewBinder {
    Object bind(Object holder, Object view);
}
