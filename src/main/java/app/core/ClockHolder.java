/*
 * Single final field that wraps the shared clock state.
 */
package app.core;

// Holds the clock state of a clock view.
public final class ClockHolder {
    public final ClockState clockState;

    public ClockHolder(ClockState clockState) {
        this.clockState = clockState;
    }
}
