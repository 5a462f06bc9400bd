/*
 * Keeps one untyped controller reference, fixed at construction, for later lookups.
 */
package app.core;

/** Holds the icon-pack launch controller for lazy lookups. */
public final class LaunchControllerHolder {
    public final Object controller;

    public LaunchControllerHolder(Object controller) {
        this.controller = controller;
    }
}
