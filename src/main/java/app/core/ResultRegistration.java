/*
 * Immutable record pairing a request code with the launcher that issued it and the callback that
 * receives the result.
 */
package app.core;

/**
 * Waits in a launcher's result callbacks for the result of one start for result: the activity
 * hands the first result with this request code to {@link #callback} and removes the
 * registration.
 */
public final class ResultRegistration {
    public final int requestCode;
    public final ActivityLauncher launcher;
    public final LaunchRequest callback;

    public ResultRegistration(int requestCode, ActivityLauncher launcher, LaunchRequest callback) {
        this.requestCode = requestCode;
        this.launcher = launcher;
        this.callback = callback;
    }
}
