/*
 * A single-method callback, so a lambda can stand in for it; it receives the opened sheet typed as
 * Object.
 */
package app.core;

/**
 * Callback run with a sheet when it opens.
 */
public interface ShapeSelectionAction {
    void onClick(Object sheet);
}
