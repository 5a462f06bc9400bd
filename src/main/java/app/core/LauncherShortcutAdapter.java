/*
 * Both public queries go through one private query. It asks the LauncherAppsWrapper for the
 * package's shortcuts and keeps the ones published by the named activity class; the pinned variant
 * also drops unpinned ones. Each kept shortcut becomes a row through ShortcutDiff.build.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The shortcuts an app's activity publishes, asked of the system's LauncherApps for the user whose
 * serial is given; each is a system shortcut row (action type 0) that is not stored.
 */
public final class LauncherShortcutAdapter implements ShortcutAdapter {
    public final LauncherAppsWrapper launcherApps;
    public final ErrorPolicy users;

    public LauncherShortcutAdapter(LauncherAppsWrapper launcherApps, ErrorPolicy users) {
        this.launcherApps = launcherApps;
        this.users = users;
    }

    @Override
    public List<ShortcutEntity> queryPinnedActivities(long lastUpdated, String packageName, String className) {
        return query(lastUpdated, packageName, className, true);
    }

    @Override
    public ArrayList<ShortcutEntity> queryActivities(long lastUpdated, String packageName, String className) {
        return query(lastUpdated, packageName, className, false);
    }

    private ArrayList<ShortcutEntity> query(long userSerial, String packageName, String className, boolean pinnedOnly) {
        ArrayList<ShortcutEntity> rows = new ArrayList<>();
        // The long argument becomes a user through users.resolveUser, so the value the public
        // methods receive as lastUpdated acts as that user's serial. batchSize, the null and 24
        // are passed on unchanged.
        for (Object found : LauncherAppsWrapper.queryShortcuts(launcherApps, launcherApps.batchSize, packageName, users.resolveUser(userSerial), null, 24)) {
            ShortcutInfoNotification shortcut = (ShortcutInfoNotification) found;
            // A shortcut with no component is skipped before the comparison. The class name must
            // match exactly. When pinnedOnly is false the pinned check is bypassed, so pinned and
            // unpinned shortcuts pass alike.
            if (shortcut.getComponent() != null && className.equals(shortcut.getComponent().getClassName()) && (!pinnedOnly || shortcut.isPinned())) {
                rows.add(ShortcutDiff.build(null, shortcut, 0));
            }
        }
        return rows;
    }
}
