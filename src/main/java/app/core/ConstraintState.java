/*
 * An immutable pair of network flags, captured at one moment, for checking network constraints.
 */
package app.core;

/**
 * Snapshot of the network state that network constraints of work are checked against.
 */
public final class ConstraintState {
    public final boolean metered;
    public final boolean notRoaming;

    public ConstraintState(boolean metered, boolean notRoaming) {
        this.metered = metered;
        this.notRoaming = notRoaming;
    }
}
