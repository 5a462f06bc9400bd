/*
 * onProfilesChanged reports with two flags whether profiles were added and whether any were
 * removed.
 */
package app.core;

/** Told when the launcher starts and when the set of user profiles changes. */
public interface LifecycleListener {
    void onStart();

    void onProfilesChanged(boolean added, boolean removed);
}
