/*
 * Keeps installed launcher activities, the App table and the item repository's slots in step. The
 * constructor installs a dispatcher on the LauncherAppsWrapper that holds this object, so package
 * events arrive as dispatch and remove. dispatch, remove and reloadAll run on one single-thread
 * worker, each wrapped in announce, which compares the repository's installed items before and
 * after and posts the difference to its observers. snapshot builds the repository's starting state
 * from stored rows. writeRecord and deleteId change table and slots together, one row at a time.
 */
package app.core;

import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

// Keeps table App and the item repository's app slots in step with the installed launcher activities.
public final class AppListSync implements ChangeDispatcher, ShortcutWriter {
    public final LauncherEnv env;
    public final Database database;
    public final ItemRepository repository;
    /** Package updates run one at a time, off the main thread. */
    public final java.util.concurrent.ExecutorService worker = java.util.concurrent.Executors.newSingleThreadExecutor();

    public AppListSync(LauncherEnv env, Context2 scheduler) {
        this.env = env;
        this.database = env.featureSource;
        this.repository = (ItemRepository) env.itemRepository;
        LauncherAppsWrapper wrapper = (LauncherAppsWrapper) env.launcherApps;
        // The removal and settings bundles receive this object as a collaborator; the
        // private-space bundle gets only the scheduler, wrapper and database.
        wrapper.dispatcher = new DispatcherHolder2(this, new RemovalDeps(scheduler, wrapper, database, this),
                new SettingsDeps(scheduler, wrapper, database, this), new PrivateSpaceDeps(scheduler, wrapper, database));
    }

    /** The stored rows as the item repository starts from them: the apps, and the shortcuts as their specs. */
    public static ItemSnapshot snapshot(Database database, Defaults2 labels, ItemConverter shortcuts) {
        // Read off the main thread, where the database refuses queries.
        AppEntry[] rows = java.util.concurrent.CompletableFuture.supplyAsync(() -> database.appDao().getAll()).join();
        FeedItem[] items = new FeedItem[rows.length];
        int count = 0;
        for (int i = 0; i < rows.length; i++) {
            // Sort keys are derived from each row's summary here, before the row is turned into a
            // slot record.
            rows[i].sortKey = ((LabelNormalizer) labels).toSortKey(rows[i].getSummary());
            items[i] = feedItemOf(rows[i]);
            // count ends as the highest row id, not the number of rows: for ids 3, 7 and 5 it is
            // 7, and for an empty table it stays 0.
            count = Math.max(count, rows[i].id);
        }
        ArrayList jobs = new ArrayList();
        for (Object row : java.util.concurrent.CompletableFuture.supplyAsync(() -> database.shortcutDao().getAll()).join()) {
            // Each stored shortcut row is converted to its item and then to a job spec; the cast
            // requires the converter to return a DatabaseShortcutItem.
            jobs.add(((DatabaseShortcutItem) shortcuts.fromEntity((ShortcutEntity) row)).toJobSpec());
        }
        return new ItemSnapshot(count, items, jobs, new ArrayList());
    }

    /** An app row as a slot record: package, class, user, flags, rank, dates, categories, label and sort keys. */
    public static FeedItem feedItemOf(AppEntry app) {
        // sortOrder fills two parameters, and the last text falls back from searchKey to the label
        // when searchKey is null.
        return new FeedItem(app.id, app.packageName, app.className, app.userId, app.flags, app.sortOrder, app.lastUpdate,
                app.installTime, app.addedTime, app.seenTime, app.sortOrder, 0, app.categoryFlags, app.getSummary(), app.sortKey,
                app.searchKey != null ? app.searchKey : app.label, null);
    }

    @Override
    public void dispatch(Set keys) {
        // Returns at once; the sync runs later on the worker, after any work queued before it.
        worker.execute(() -> announce(() -> sync(keys)));
    }

    /** A full reload: the installed packages and the ones with stored rows, so that rows of packages gone meanwhile are dropped. */
    public void reloadAll(Set installed) {
        worker.execute(() -> announce(() -> {
            // Adds to the caller's set; the union makes sync also visit packages that have stored
            // rows but are missing from installed.
            installed.addAll(storedKeys());
            sync(installed);
        }));
    }

    /** Syncs each package's rows with its installed activities. */
    void sync(Set keys) {
        PackageActivityUpdater updater = new PackageActivityUpdater(env, database.appDao(), env.appsProvider.getProfileCheck(), 0L, this);
        for (Object key : keys) {
            // The rows of a user that is gone go with it.
            if (env.appsProvider.userHandleFor(((PackageUserKey) key).serial) == null) {
                drop(Collections.singleton(key));
            } else {
                updater.applyPackage((PackageUserKey) key);
            }
        }
        // Cached items are invalidated once, after all keys, so announce's second read sees the
        // updated rows.
        repository.invalidateCachedItems();
    }

    @Override
    public void cancelPending() {
    }

    public void remove(Set keys) {
        worker.execute(() -> announce(() -> drop(keys)));
    }

    /** Runs a change of the app rows, then tells the repository's observers which apps it changed and removed. */
    void announce(Runnable change) {
        // Copied into new sets so that the before view is not touched by whatever change does.
        Set before = new HashSet(repository.getInstalledItems());
        change.run();
        Set after = new HashSet(repository.getInstalledItems());
        // Items are equal by key: what was shown before and is not now was removed.
        Set removed = new HashSet(before);
        removed.removeAll(after);
        // Observers receive after, before and removed in that order; for before {A,B} and after
        // {B,C}, removed is {A}, while C appears only in after.
        repository.observers.post(listener -> {
            ((PackageChangeListener) listener).onPackagesUpdated(after, before, removed);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Drops the rows of removed packages. */
    void drop(Set keys) {
        for (Object key : keys) {
            PackageUserKey pkg = (PackageUserKey) key;
            // Every row stored for this package and user serial is deleted through deleteId, which
            // also clears its repository slot.
            for (Object row : database.appDao().loadShortcuts(pkg.packageName, pkg.serial)) {
                deleteId(((AppEntry) row).key());
            }
        }
        repository.invalidateCachedItems();
    }

    Set storedKeys() {
        Set keys = new HashSet();
        for (AppEntry row : database.appDao().getAll()) {
            keys.add(new PackageUserKey(row.packageName, row.userId));
        }
        return keys;
    }

    @Override
    public void writeEntry(ShortcutEntity entity) {
        database.dao().insert(entity);
    }

    @Override
    public void writeRecord(AppEntry record) {
        database.appDao().put(record);
        // The slot is refreshed right after the row is stored, so the repository reflects the
        // write without a reload.
        show(record);
    }

    /** Shows a stored app row in the repository's slots. */
    public void show(AppEntry app) {
        // A row without a sort key gets one here, derived the same way snapshot derives it.
        if (app.sortKey == null) {
            app.sortKey = ((LabelNormalizer) env.labels).toSortKey(app.getSummary());
        }
        // Slots are sized from the repository's current icon configuration.
        repository.putItem(new ShortcutItem(feedItemOf(app), repository.iconConfig.width, repository.iconConfig.height));
    }

    @Override
    public void deleteId(PackedId id) {
        // The row is deleted by its id value, and the same value is removed from the repository.
        database.localAppDao().deleteAll(Collections.singletonList(id.value));
        repository.removeItem(id.value);
    }
}
