/*
 * Single-method contract giving command code the SharedPreferences that hold its flags.
 */
package app.core;

import android.content.SharedPreferences;

/**
 * Owner of the debug commands; gives access to the preferences their flags are stored in.
 */
public interface CommandDispatcher {
    SharedPreferences getPrefs();
}
