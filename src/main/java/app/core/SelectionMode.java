/*
 * A single-constant enum; every SelectionManager starts in DEFAULT.
 */
package app.core;

/** Mode of a selection list; DEFAULT is the plain mode outside any multi-select action. */
public enum SelectionMode {
    DEFAULT
}
