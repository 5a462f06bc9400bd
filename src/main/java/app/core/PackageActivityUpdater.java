/*
 * Brings the stored app entries for one package and user in line with the activities the launcher
 * apps service reports. applyPackage pairs stored records and live activities by activity class
 * name in a shared map. Each pair is then handled in one of three ways: both present means the
 * record is updated, only stored means it is deleted, and only live means a new record is created.
 * The map is a field that is cleared on each call, so calls must not overlap. The app info loader
 * is taken from a lazy value only when an update or create needs it.
 */
package app.core;

import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.UserHandle;

import dralalio.launcher.util.SwitchCaseException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public final class PackageActivityUpdater {
    public final AppDatabase packageSource;
    public final IconCache3 shortcutFilter;
    public final LauncherEnv launcherContext;
    public final long userId;
    public final ShortcutWriter writer;
    public final Object lazyValue;
    /**
     * Maps activity class name to an ActivityEntry. It is reused across calls, and its insertion
     * order sets the processing order.
     */
    public final LinkedHashMap activityInfos;
    public PackageActivityUpdater(LauncherEnv launcherContext, AppDatabase source, IconCache3 shortcutFilter, long userId, ShortcutWriter writer) {
        this.launcherContext = launcherContext;
        this.packageSource = source;
        this.shortcutFilter = shortcutFilter;
        this.userId = userId;
        this.writer = writer;

        this.lazyValue = CoroutineLauncher3.createLazy(3, new SwitchTask(10, launcherContext));
        this.activityInfos = new LinkedHashMap();
    }

    public final void applyPackage(PackageUserKey pkg) {
        LauncherEnv ctx = this.launcherContext;

        PackageManager packageManager = ctx.packageManager;
        PackageInfo packageInfo = FloatRounding.getPackageInfo(packageManager, pkg.packageName);
        UserHandle userHandle = ctx.appsProvider.userHandleFor(pkg.serial);
        ProfileQuery profileKey = new ProfileQuery(pkg.packageName, userHandle);

        LinkedHashMap infos = this.activityInfos;
        // Clearing drops pairs left from the previous package; without it, that package's entries
        // would be updated or deleted again.
        infos.clear();
        ArrayList shortcuts = packageSource.loadShortcuts(pkg.packageName, pkg.serial);

        // Live activities are inserted first, so they are handled before records that exist only
        // in storage.
        for (LauncherActivityInfo info : (List<LauncherActivityInfo>) ((LauncherAppsWrapper) ctx.launcherApps).queryActivities(pkg.packageName, userHandle)) {
            infos.put(info.getComponentName().getClassName(), new ActivityEntry(null, info));
        }

        // A stored record with a matching class name joins the live entry; otherwise it gets an
        // entry with no activity, which later leads to deletion.
        for (AppEntry rec : (ArrayList<AppEntry>) shortcuts) {
            String key = rec.className;
            Object existing = infos.get(key);
            if (existing != null) {
                ((ActivityEntry) existing).shortcut = rec;
            } else {
                infos.put(key, new ActivityEntry(rec, null));
            }
        }

        for (ActivityEntry entry : (Collection<ActivityEntry>) infos.values()) {
            AppEntry old = entry.shortcut;
            LauncherActivityInfo activity = entry.activity;
            ShortcutWriter writer = this.writer;
            kotlin.Lazy loaderLazy = (kotlin.Lazy) this.lazyValue;
            
            if (old != null && activity != null) {
                // The canUpdate check runs only when package info was found; without package info
                // the update goes ahead unconditionally.
                if (packageInfo != null) {
                    IconCache3 filter = this.shortcutFilter;
                    if (!UpdateHelperCompanion.canUpdate(activity, old, packageInfo, profileKey.user, filter, this.userId, true)) {
                        LogChannel logger = AppLogger.LOCK;
                        StringBuilder message = new StringBuilder("Skipping update of an activity of ");
                        message.append(profileKey.packageName).append(".");
                        logger.log(message.toString());
                        continue;
                    }
                }
                AppInfoLoader loader = (AppInfoLoader) loaderLazy.getValue();
                AppEntry updated = loader.updateAppInfo(activity, packageInfo, old, false);
                
                LogChannel logger2 = AppLogger.LOCK;
                String label = updated.label;
                if (label == null) {
                    label = null;
                }
                int updatedFlags = updated.flags;
                StringBuilder info2 = new StringBuilder("update ").append(label).append(": flags=")
                    .append(old.flags).append("->").append(updatedFlags);
                logger2.log(info2.toString());

                ItemRepository repo = (ItemRepository) ctx.itemRepository;
                List allShortcuts = repo.getShortcuts();
                
                // Keeps only the shortcut items whose key equals this package and user.
                ArrayList filtered = new ArrayList();
                for (Object item : allShortcuts) {
                    if (ObjectUtils.equal(((DatabaseShortcutItem) item).key, profileKey)) {
                        filtered.add(item);
                    }
                }

                if (!filtered.isEmpty()) {
                    ctx.syncLock.acquire();
                    ShortcutDao featureP = ctx.featureSource.getFeature();
                    // Each matching entity that still exists in the DAO gets an empty icon array
                    // and is rewritten; ids with no entity are skipped.
                    for (DatabaseShortcutItem action : (ArrayList<DatabaseShortcutItem>) filtered) {
                        ShortcutEntity entity = featureP.findEntry(action.id.value);
                        if (entity != null) {
                            entity.icon = new byte[0];
                            writer.writeEntry(entity);
                        }
                    }
                }
                writer.writeRecord(updated);
                continue;
            }
            
            if (old != null) {
                // The stored id is wrapped with a second part of 0 to form the key to delete.
                PackedId key = new PackedId(old.id, 0);
                writer.deleteId(key);
                continue;
            }
            
            // Every entry is built from a live activity or from a stored record, so reaching here
            // with neither is treated as an impossible case and thrown.
            if (activity == null) {
                throw new SwitchCaseException(entry);
            }
            
            AppInfoLoader loader2 = (AppInfoLoader) loaderLazy.getValue();
            AppEntry newRecord = loader2.createAppInfo(activity, packageInfo, 0, true);
            writer.writeRecord(newRecord);
        }
    }
}
