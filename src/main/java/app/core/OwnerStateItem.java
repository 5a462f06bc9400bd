/*
 * Wraps one owner state so it can be shown as a list item.
 */
package app.core;

/**
 * List item made from one owner state of the home store.
 */
public final class OwnerStateItem {
    public final SuspendOwnerState state;

    public OwnerStateItem(SuspendOwnerState state) {
        this.state = state;
    }
}
