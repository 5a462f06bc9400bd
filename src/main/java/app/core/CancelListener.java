/*
 * Listener called, with no arguments, once a task is cancelled.
 */
package app.core;

/**
 * Told when a task is cancelled.
 */
public interface CancelListener {

    void onCancel();
}
