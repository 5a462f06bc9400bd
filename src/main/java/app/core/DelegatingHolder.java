/*
 * Adds no behavior of its own; it only passes the given monitor to BaseHolder.
 */
package app.core;

public final class DelegatingHolder extends BaseHolder {
    public DelegatingHolder(GeneratedMessage monitor) {
        super(monitor);
    }
}
