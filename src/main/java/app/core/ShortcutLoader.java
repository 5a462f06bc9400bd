/*
 * Runs one LauncherApps shortcut query for a user and wraps each result, together with that user's
 * serial number, as a LoadedShortcut. A failed query yields an empty list instead of an exception.
 */
package app.core;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.UserHandle;
import android.os.UserManager;

import java.util.ArrayList;
import java.util.List;

// Queries the system's shortcuts of one user through LauncherApps.
public final class ShortcutLoader {
    public final Context context;
    public final int queryFlags;

    public ShortcutLoader(Context context, int queryFlags) {
        this.context = context;
        this.queryFlags = queryFlags;
    }

    /** Shortcuts matching flags, optionally limited to a package and ids; none when the query is not allowed. */
    public static List<LoadedShortcut> queryShortcuts(ShortcutLoader loader, int flags, String packageName,
            UserHandle user, List<String> ids, int mask) {
        LauncherApps apps = loader.context.getSystemService(LauncherApps.class);
        LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery().setQueryFlags(flags);
        // A null package or id list leaves that filter off, so the query spans every package or
        // every id that matches flags.
        if (packageName != null) query.setPackage(packageName);
        if (ids != null) query.setShortcutIds(ids);
        List<LoadedShortcut> result = new ArrayList<>();
        List<ShortcutInfo> infos;
        try {
            infos = apps.getShortcuts(query, user);
        } catch (SecurityException | IllegalStateException e) {
            return result;
        }
        if (infos == null) return result;
        // The serial is looked up once, only after a successful query, and every LoadedShortcut in
        // the result shares it.
        long serial = loader.context.getSystemService(UserManager.class).getSerialNumberForUser(user);
        for (ShortcutInfo info : infos) {
            result.add(new LoadedShortcut(info, serial));
        }
        return result;
    }
}
