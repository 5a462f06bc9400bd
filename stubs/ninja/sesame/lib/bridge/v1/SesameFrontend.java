package ninja.sesame.lib.bridge.v1;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the entry point of the Sesame bridge library (outside code that no registry
 * serves). The integration with the other app is not rebuilt: it answers as if that app were not
 * installed, so it has no shortcuts, no config screen, runs no action and authorizes nothing.
 */
public final class SesameFrontend {

    private SesameFrontend() {
    }

    /** No recent shortcuts: the other app is not there to supply them. */
    public static List<SesameShortcut> getRecentComponentShortcuts(ComponentName component, boolean flag, int limit) {
        return Collections.emptyList();
    }

    /** Adds nothing: there is no bridge whose authorization the intent could carry. */
    public static void addPackageAuth(Context context, Intent intent) {
    }

    /** No config screen for the package: returns null. */
    public static Intent createAppConfigIntent(String packageName) {
        return null;
    }

    /** The action is not run by the bridge: returns false, so the caller may start it itself. */
    public static boolean runAction(Context context, ShortcutAction action) {
        return false;
    }
}
