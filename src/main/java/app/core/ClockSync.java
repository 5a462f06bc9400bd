/*
 * Holds a static lock object and a static flag that starts false.
 */
package app.core;

// Shared state of the clock sync: set once a sync has completed.
public final class ClockSync {
    public static final Object LOCK = new Object();
    public static boolean initialized;

    private ClockSync() {
    }
}
