/*
 * Its only code, isEnabled, asks android.util.Log whether one fixed tag is loggable at the given
 * level.
 */
package app.core;

/** Log sink provided by the dependency container. */
public interface Logger {
    // Whether messages of the given android.util.Log level are logged.
    static boolean isEnabled(int level) {
        return android.util.Log.isLoggable("Launcher", level);
    }
}
