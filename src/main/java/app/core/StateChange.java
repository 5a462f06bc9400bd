/*
 * An immutable pair set at construction; both fields are final, so a posted change can't be
 * altered afterwards.
 */
package app.core;

/**
 * A change posted to a state reducer: the new enabled flag and an optional detail of the change.
 */
public final class StateChange {
    public final boolean enabled;
    public final Object detail;

    public StateChange(boolean enabled, Object detail) {
        this.enabled = enabled;
        this.detail = detail;
    }
}
