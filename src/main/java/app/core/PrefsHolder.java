package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Map;

public final class PrefsHolder {
    public final SharedPreferences preferences;
    public final Context context;

    /**
     * Both references are stored as given, and nothing is read here.
     */
    public PrefsHolder(Context context, SharedPreferences preferences) {
        this.preferences = preferences;
        this.context = context;
    }

    public dralalio.launcher.savesystem.Database database;

    /**
     * A refresh (mode) of the stored apps, shortcuts and widgets of database, launched at once in
     * scope when start is set; else run() runs it.
     */
    public PrefsHolder(boolean start, ShortcutFlag mode, kotlinx.coroutines.CoroutineScope scope, SharedPreferences preferences,
            dralalio.launcher.savesystem.Database database, Defaults2 defaults, Updater updater, AppsProvider users, Marker2 items,
            ModelType24 launcherApps, Validator validator, android.content.pm.PackageManager packageManager) {
        this(resolve(Context.class), preferences);
        this.database = database;
        this.mode = mode;
        this.launcherApps = launcherApps;
        this.userMapper = (ErrorPolicy) users;
        this.itemSource = items;
        this.labelSource = new LabelSource();
        this.registry = new LoaderDependencies(resolve(HomeController.class), resolve(BadgeStore.class), context, userMapper, (Defaults) defaults);
        // Only a rebuild of whole app records reads the installed packages.
        this.packageInfos = new java.util.HashMap();
        if (mode == ShortcutFlag.APP_ALL_PROPERTIES) {
            for (android.content.pm.PackageInfo info : packageManager.getInstalledPackages(0)) {
                packageInfos.put(info.packageName, info);
            }
        }
        this.repositoryHolder = new Stores() {
            public Repository repository() {
                Repository stored = new Repository();
                stored.packages = database.appDao().getAll();
                return stored;
            }

            public ShortcutRows shortcutRepository() {
                return database.shortcutDao()::getAll;
            }
        };
        // Nothing observes the stored rows: the refreshed rows are read again when next loaded.
        this.refreshSignal = () -> { };
        if (start) {
            CoroutineBuilders.launch(scope, null, (kotlin.jvm.functions.Function2) (s, c) -> run((kotlin.coroutines.Continuation) c), 1);
        }
    }

    private static <T> T resolve(Class<T> type) {
        return org.koin.core.context.GlobalContext.INSTANCE.get().get(TypeKeys.of(type), null, null);
    }

    /** Runs the refresh off the main thread and writes the refreshed rows back in one transaction. */
    public final Object run(kotlin.coroutines.Continuation continuation) {
        return CoroutineBuilders.withContext(kotlinx.coroutines.Dispatchers.getIO(), (s, c) -> {
            ItemWriter writer = new ItemWriter(iconId -> iconId);
            new UiActionDispatcher(8, this).apply(writer);
            database.beginTransaction();
            try {
                for (AppEntry app : writer.records) {
                    database.getDatabase().execSQL("UPDATE App SET label = ?, normalized_label = coalesce(?, normalized_label), icon = ?, flags = ?, last_updated_date = ? WHERE id = ?",
                            new Object[]{app.label, app.searchKey, app.icon, app.flags, app.lastUpdate, app.id});
                }
                database.shortcutDao().insertAdapter.insertAll(writer.shortcuts);
                for (ClickSpec widget : writer.entries) {
                    database.getDatabase().execSQL("UPDATE Widget SET label = ?, normalized_label = ?, section_label = ? WHERE id = ?",
                            new Object[]{widget.label, widget.normalizedLabel, widget.sectionLabel, widget.id});
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            // The refreshed apps show in the item repository's list, and its observers are told.
            AppListSync apps = resolve(AppListSync.class);
            apps.announce(() -> {
                for (AppEntry app : writer.records) {
                    apps.show(app);
                }
                apps.repository.invalidateCachedItems();
            });
            return kotlin.Unit.INSTANCE;
        }, continuation);
    }

    // State of a label/icon refresh run over the stored apps, shortcuts and entries; set by whoever starts the run.
    public Stores repositoryHolder;
    public ModelType24 launcherApps;
    public LoaderDependencies registry;
    public long serial;
    public ShortcutFlag mode;
    public ErrorPolicy userMapper;
    public Map packageInfos;
    public Defaults labelSource;
    public Signal refreshSignal;
    public Object itemSource;

    /** The stored apps and shortcuts. */
    public interface Stores {
        Repository repository();

        ShortcutRows shortcutRepository();
    }

    public interface ShortcutRows {
        ArrayList getItems();
    }

    /** Tells observers that stored rows changed. */
    public interface Signal {
        void notifyChange();
    }
}
