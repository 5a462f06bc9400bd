/*
 * Single-method interface told the profile key of each app start.
 */
package app.core;

/** Records that an app was started. */
public interface Tracker {
    void track(ProfileQuery key);
}
