/*
 * Callback of the access store for access and user data updates; implementations receive each new
 * value.
 */
package app.core;

/**
 * Listener of the access store: told when the access state changes and when the signed-in user's
 * data changes.
 */
public interface AccessStateListener {

    void onAccessStateChanged(AccessState state);

    void onUserDataChanged(UserData userData, boolean profileUpdated);
}
