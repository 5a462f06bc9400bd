package ninja.sesame.lib.bridge.v1;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the entry point of the Sesame bridge library (outside code that no registry
 * serves). The recent shortcuts are those the other app registered with the bridge: it asks the
 * other app's provider ({@link #AUTHORITY}, rows of package, label, type and intent URI) for the
 * component's; with the other app not installed there are none. It opens no config screen
 * (null), runs no action itself (false, so the caller starts the action's intent) and adds no
 * authorization to an intent.
 */
public final class SesameFrontend {
    /** The provider through which the other app hands the bridge its shortcuts. */
    public static final String AUTHORITY = "ninja.sesame.app.edge.bridge";

    private SesameFrontend() {
    }

    /** At most limit recent shortcuts of the component, as the other app registered them. */
    public static List<SesameShortcut> getRecentComponentShortcuts(ComponentName component, boolean flag, int limit) {
        Uri uri = new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath("recent")
                .appendQueryParameter("component", component.flattenToString()).build();
        Context context = android.app.ActivityThread.currentApplication();
        List<SesameShortcut> found = new ArrayList<>();
        try (Cursor rows = context.getContentResolver().query(uri, new String[]{"package", "label", "type", "intent"}, null, null, null)) {
            while (rows != null && rows.moveToNext() && found.size() < limit) {
                ShortcutAction action = new ShortcutAction(Intent.parseUri(rows.getString(3), 0));
                found.add(new SesameShortcut(rows.getString(0), rows.getString(1), rows.getString(2), new ShortcutAction[]{action}));
            }
        } catch (URISyntaxException | SecurityException e) {
            return Collections.emptyList();
        }
        return found;
    }

    /** Adds nothing: the stand-in bridge checks no authorization. */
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
