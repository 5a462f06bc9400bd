/*
 * Notification without arguments; implementations fetch whatever state they need.
 */
package app.core;

/**
 * Callback run when a watched value may have changed; the listener re-reads the value itself.
 */
public interface UpdateCallback {
    void run();
}
