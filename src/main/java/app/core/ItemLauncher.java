/*
 * One abstract method, so a Java or Kotlin lambda can implement it.
 */
package app.core;

import android.os.Bundle;

/** Starts a list item from where it was clicked, with optional activity launch options. */
public interface ItemLauncher {
    void launch(LaunchTarget target, Bundle options);
}
