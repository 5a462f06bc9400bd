/*
 * The collection comes in through the constructor, so several owners can share one; the field is
 * final, but its contents are not.
 */
package app.core;

/**
 * Holds the listeners told about permission results. The launcher's activities pass each
 * permission of a result to every {@link SurveyCallback} in {@link #callbacks}, with whether it
 * was granted.
 */
public class PermissionStore implements ItemStore {
    public final ListenerCollection callbacks;

    public PermissionStore(ListenerCollection callbacks) {
        this.callbacks = callbacks;
    }
}
