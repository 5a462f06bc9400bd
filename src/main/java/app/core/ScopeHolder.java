/*
 * Holds a fixed Marker2 scope, a mutable settings reference and a cancelled flag that only cancel
 * sets.
 */
package app.core;

public final class ScopeHolder {
    public final Marker2 scope;

    public ScopeHolder(Marker2 marker2) {
        this.scope = marker2;
    }

    public ColorResolver settings;
    public boolean cancelled;

    public void cancel() {
        this.cancelled = true;
    }
}
