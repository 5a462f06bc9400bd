/*
 * Tests the launcher's stored data, reached through the Database and SharedPreferences objects
 * held in the Koin container. A fresh install gets the latest schema, and a row written before a
 * restart can be read after it. Lowering the stored settings version makes the next start run
 * migrations that recompute derived labels and refresh a synced shortcut's label. The cleanup
 * deletes Feed and CustomIcon rows whose item is gone, and only when its last run is more than a
 * day old. A restart is always close, onTerminate, onCreate. DAO calls go through offMain, while
 * raw SQL runs on the test thread.
 */
package dralalio.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;

import app.core.DatabaseCleaner;
import app.core.PreferenceStore2;
import app.core.ShortcutEntity;
import app.core.SqlDatabase;
import app.core.TypeKeys;
import dralalio.launcher.core.LauncherApplication;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.savesystem.DatabaseMigrations;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The launcher's stored data as the program opens, keeps and cleans it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoredDataTest {
    /**
     * Preference key under which the cleanup records the time of its last run in milliseconds.
     */
    private static final String LAST_CLEANUP = "dralalio.launcher.key.LAST_AUTO_CLEANUP_DB_TIME";

    /**
     * Same Koin lookup as in the other tests: the object registered under TypeKeys.of(type), with
     * no qualifier or parameters.
     */
    private static <T> T get(Class<T> type) {
        return GlobalContext.INSTANCE.get().get(TypeKeys.of(type), null, null);
    }

    /** The app reads and writes its rows off the main thread. */
    private static <T> T offMain(java.util.concurrent.Callable<T> work) throws Exception {
        // Each call creates a new single-thread executor and blocks until work returns.
        return java.util.concurrent.Executors.newSingleThreadExecutor().submit(work).get();
    }

    /**
     * Reads the first column of the first row, so the query must return at least one row, as a
     * count(*) does.
     */
    private static long count(SqlDatabase db, String sql) {
        try (Cursor cursor = db.delegate.rawQuery(sql, null)) {
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }

    @Test
    public void freshInstallCreatesTheLatestVersion() {
        SqlDatabase db = get(Database.class).getDatabase();
        // The schema version is one more than the number of migration steps, for example three
        // steps give version 4.
        assertEquals(DatabaseMigrations.STEP_CASES.length + 1, db.getVersion());
        assertEquals(1, count(db, "SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name = 'Shortcut'"));
    }

    @Test
    public void shortcutIsReadBackAfterRestart() throws Exception {
        Database database = get(Database.class);
        ShortcutEntity written = new ShortcutEntity("com.example.mail", null, 0, "compose", "intent:#Intent;end", "",
                "Compose", "compose", "C", 0, null, 1L, 0, 0, 0, null, null, 0, 0);
        // insert returns the new row id as a long; it is narrowed to int because findEntry takes
        // an int.
        int id = offMain(() -> (int) database.shortcutDao().insert(written));

        // the Application restarts: the file is closed and the container starts again
        database.close();
        LauncherApplication app = (LauncherApplication) RuntimeEnvironment.getApplication();
        app.onTerminate();
        app.onCreate();

        Database reopened = get(Database.class);
        // Identity check: the restarted container built a new Database rather than keeping the old
        // one.
        assertTrue(reopened != database);
        ShortcutEntity read = offMain(() -> reopened.shortcutDao().findEntry(id));
        assertEquals("Compose", read.label);
        assertEquals("com.example.mail", read.packageName);
    }

    @Test
    public void olderSettingsAreMigratedOnStart() throws Exception {
        Database database = get(Database.class);
        SharedPreferences preferences = get(SharedPreferences.class);
        // After start the settings version is 1311; setting 1300 later is what makes the next
        // start migrate.
        assertEquals(1311, preferences.getInt(PreferenceStore2.VERSION_KEY, 0));
        // a shortcut whose stored search and section labels an older version derived differently
        ShortcutEntity stored = new ShortcutEntity("com.example.mail", null, 0, "compose", "intent:#Intent;end", "",
                "Écrire", "ecrire!", "?", 1, null, 1L, 1, 0, 0, null, null, 0, 0);
        int id = offMain(() -> (int) database.shortcutDao().insert(stored));
        // a system shortcut synced earlier, which the mail app now reports under a new name
        long serial = get(app.core.ErrorPolicy.class).getSerialNumber(android.os.Process.myUserHandle());
        ShortcutEntity synced = new ShortcutEntity("com.example.mail", null, serial, "draft", "", "", "Draft", "draft", "D",
                0, null, 1_700_000_000_000L, 0, 0, 0, null, null, 0, 0);
        int syncedId = offMain(() -> (int) database.shortcutDao().insert(synced));
        android.content.pm.LauncherApps launcherApps = RuntimeEnvironment.getApplication().getSystemService(android.content.pm.LauncherApps.class);
        // Host permission lets the launcher query the shortcuts that the shadow reports.
        shadowOf(launcherApps).setHasShortcutHostPermission(true);
        shadowOf(launcherApps).addDynamicShortcut(ShortcutPopupTest.shortcut("com.example.mail", "Main", "draft", "New draft"));
        // Lowering the stored version makes the next start run the migration from 1300.
        preferences.edit().putInt(PreferenceStore2.VERSION_KEY, 1300).commit();

        database.close();
        LauncherApplication app = (LauncherApplication) RuntimeEnvironment.getApplication();
        app.onTerminate();
        app.onCreate();
        // Up to 500 rounds about 10 ms apart, around five seconds, until the version is back at
        // 1311, which marks the migration as finished.
        for (int i = 0; i < 500 && preferences.getInt(PreferenceStore2.VERSION_KEY, 0) != 1311; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1311, preferences.getInt(PreferenceStore2.VERSION_KEY, 0));
        ShortcutEntity read = offMain(() -> get(Database.class).shortcutDao().findEntry(id));
        assertEquals("ecrire", read.normalizedLabel);
        assertEquals("E", read.sectionLabel);
        // the migration's label refresh finds the synced row and takes the app's new name
        assertEquals("New draft", offMain(() -> get(Database.class).shortcutDao().findEntry(syncedId)).label);
    }

    @Test
    public void cleanupRemovesRowsOfMissingItemsOncePerDay() throws Exception {
        SharedPreferences preferences = get(SharedPreferences.class);
        // the cleanup the Application started: due on a fresh install, it records its time
        for (int i = 0; i < 500 && !preferences.contains(LAST_CLEANUP); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(preferences.contains(LAST_CLEANUP));

        SqlDatabase db = get(Database.class).getDatabase();
        // A single App row with id 1, so app 1 is the only item that still exists.
        db.execSQL("INSERT INTO App (id, package_name, class_name, user, flags, icon, icon_color, version_code, install_date, added_to_db_date, last_updated_date, label, normalized_label, categories, store_cat, usage, rank) VALUES (1, 'a', 'a.A', 0, 0, x'', 0, 0, 0, 0, 0, 'A', 'a', 0, 0, 0, 0)");
        // feed entries and custom icons of app 1 (kept) and of app 2 and shortcut 5, which are gone
        for (int[] item : new int[][]{{1, 0}, {2, 0}, {5, 2}}) {
            db.execSQL("INSERT INTO Feed (id, type, item_id, item_type, item_index) VALUES (?, 0, ?, ?, 0)", new Object[]{item[0], item[0], item[1]});
            db.execSQL("INSERT INTO CustomIcon (id, item_id, item_type, flags, source_ippn, launcher_ippn, timestamp) VALUES (?, ?, ?, 0, '', '', 0)", new Object[]{item[0], item[0], item[1]});
        }
        DatabaseCleaner cleaner = get(DatabaseCleaner.class);
        // Sets the last run 25 hours back, more than a day, so the next call is due.
        preferences.edit().putLong(LAST_CLEANUP, System.currentTimeMillis() - 25 * 3600_000L).commit();
        // runBlocking lets the test call the suspend function from Java, passing the coroutine
        // continuation as its last argument.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> cleaner.cleanupIfDue(c));
        assertEquals(1, count(db, "SELECT count(*) FROM Feed WHERE item_id = 1"));
        // Only app 1's feed row remains; the rows of app 2 and shortcut 5 were deleted.
        assertEquals(1, count(db, "SELECT count(*) FROM Feed"));
        assertEquals(1, count(db, "SELECT count(*) FROM CustomIcon WHERE item_id = 1"));
        assertEquals(1, count(db, "SELECT count(*) FROM CustomIcon"));

        // within a day of that run nothing is removed
        db.execSQL("INSERT INTO Feed (id, type, item_id, item_type, item_index) VALUES (3, 0, 3, 0, 0)");
        // The run above just recorded its time, so this call is not due and leaves the new row of
        // missing item 3 in place, giving two rows.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> cleaner.cleanupIfDue(c));
        assertEquals(2, count(db, "SELECT count(*) FROM Feed"));
    }
}
