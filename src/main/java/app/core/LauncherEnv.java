/*
 * Gathers a package update's dependencies in one holder whose fields are all final, reading the
 * package manager from the context once at construction. newLoader builds an AppInfoLoader from
 * the context, apps provider, labels, home and badges, passing 0 as its last argument. SyncLock
 * only counts: acquire is synchronized, so concurrent callers each add exactly one to taken
 * without losing an increment.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

import dralalio.launcher.savesystem.Database;

// What a package update runs with: the package manager, users, launcher apps, item repository and stored shortcuts.
public final class LauncherEnv {
    public final Context context;
    public final PackageManager packageManager;
    public final ErrorPolicy appsProvider;
    public final ModelType24 launcherApps;
    public final Marker2 itemRepository;
    public final Database featureSource;
    /** Taken once for each package whose shortcut icons are rewritten. */
    public final SyncLock syncLock = new SyncLock();
    public final Defaults2 labels;
    public final HomeController home;
    public final BadgeStore badges;

    public LauncherEnv(Context context, ErrorPolicy appsProvider, ModelType24 launcherApps, Marker2 itemRepository, Database database,
            Defaults2 labels, HomeController home, BadgeStore badges) {
        this.context = context;
        this.packageManager = context.getPackageManager();
        this.appsProvider = appsProvider;
        this.launcherApps = launcherApps;
        this.itemRepository = itemRepository;
        this.featureSource = database;
        this.labels = labels;
        this.home = home;
        this.badges = badges;
    }

    /**
     * Each call returns a new loader; none is cached or shared between callers.
     */
    public AppInfoLoader newLoader() {
        return new AppInfoLoader(context, appsProvider, labels, home, badges, 0L);
    }

    /** Counts the shortcut icon rewrites taken on. */
    public static final class SyncLock {
        public int taken;

        public synchronized void acquire() {
            taken++;
        }
    }
}
