/*
 * Holds an int code, an ActivityLauncher and an Upstream in final fields set by the constructor.
 */
package app.core;

public final class LaunchPair {
    public final int code;
    public final ActivityLauncher left;
    public final Upstream right;

    public LaunchPair(int code, ActivityLauncher left, Upstream right) {
        this.code = code;
        this.left = left;
        this.right = right;
    }
}
