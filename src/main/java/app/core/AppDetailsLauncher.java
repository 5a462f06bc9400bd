/*
 * Declares one call taking the app key, a class name, source bounds and start options.
 */
package app.core;

import android.graphics.Rect;
import android.os.Bundle;

/** Opens the system details screen of an app or one of its components, animated from given bounds. */
public interface AppDetailsLauncher {
    void startAppDetails(ProfileQuery key, String className, Rect sourceBounds, Bundle options);
}
