/*
 * Holds the start delay and run time, in milliseconds, that TextRevealTask gives a view's fade-in.
 */
package app.core;

/** Delay and duration of a text fade-in. */
public final class TextRevealSpec {
    public final long delay;
    public final long duration;

    public TextRevealSpec(long delay, long duration) {
        this.delay = delay;
        this.duration = duration;
    }
}
