/*
 * Holds one mutable ResultCallback field, which is null until assigned.
 */
package app.core;

/**
 * Hands itself to its callback when the slot it is attached to is clicked.
 */
public final class Notifier {
    public ResultCallback callback;
}
