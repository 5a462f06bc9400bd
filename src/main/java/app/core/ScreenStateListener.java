/*
 * Implementations receive expiry sweeps, additions tied to a profile and job progress;
 * onProgressChanged passes the progress with the owning state.
 */
package app.core;

/**
 * Follows the state behind the shown items: items past their expiry, items added for a profile
 * and progress of a running job.
 */
public interface ScreenStateListener {
    /** Reports every shown item whose expiry time has passed. */
    void removeExpiredItems();

    void onItemAdded(ProfileQuery profileQuery, ProfileHint profileHint, boolean fromInstaller);

    void onProgressChanged(int progress, SuspendOwnerState state);
}
