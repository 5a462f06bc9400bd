/*
 * startedAt is set when the object is built; foreground is volatile, so a write from one thread is
 * seen by others.
 */
package app.core;

/** State of the current app session: when it started and whether it is in the foreground. */
public final class AppSessionState {
    public final long startedAt = System.currentTimeMillis();
    public volatile boolean foreground;
}
