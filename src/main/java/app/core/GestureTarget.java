/*
 * Callback contract with a single method, called once the warning is acknowledged.
 */
package app.core;

/** Receiver of a gesture warning dialog; told when the user has read it. */
public interface GestureTarget {
    void onGestureWarningAcknowledged();
}
