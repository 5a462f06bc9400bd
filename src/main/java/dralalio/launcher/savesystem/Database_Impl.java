/*
 * Opens launcher.db through SqliteDatabaseHelper with a callback whose version is one more than
 * the number of steps: onCreate runs CREATE_STATEMENTS in order, onUpgrade applies each step from
 * the stored version upward, and onOpen then enables foreign keys. Each abstract DAO getter of
 * Database is backed by a per-instance DAO built on first use under the object's lock. runCleanup
 * deletes Feed and CustomIcon rows of missing apps and shortcuts in one transaction, matching item
 * types through ITEM_TYPE_APP and ITEM_TYPE_SHORTCUT.
 */
package dralalio.launcher.savesystem;

import android.content.Context;

import app.core.ActivityDao;
import app.core.AppDao;
import app.core.CustomIconDaoImpl;
import app.core.DatabaseCallback;
import app.core.IconPack;
import app.core.ObjectFunction;
import app.core.ShortcutDao;
import app.core.SqlDatabase;
import app.core.SqliteDatabaseHelper;

/**
 * The launcher database on its SQLite file. A new file gets the current schema at once; an
 * older one is moved forward one version at a time by the migration steps it is given
 * ({@link DatabaseMigrations#steps()}): step i takes version i + 1 to version i + 2.
 */
public final class Database_Impl extends Database {
    public static final String NAME = "launcher.db";

    /** The current schema, as the migration steps leave it. */
    public static final String[] CREATE_STATEMENTS = {
        "CREATE TABLE IF NOT EXISTS Feed ('id' INTEGER NOT NULL, 'type' INTEGER NOT NULL, 'item_id' INTEGER NOT NULL, 'item_type' INTEGER NOT NULL, 'item_index' INTEGER NOT NULL, 'flags' INTEGER NOT NULL DEFAULT 0, 'upload_timestamp' INTEGER NOT NULL DEFAULT 0, PRIMARY KEY('id', 'type', 'item_index'))",
        "CREATE TABLE IF NOT EXISTS CustomIcon ('id' INTEGER NOT NULL, 'item_id' INTEGER NOT NULL, 'item_type' INTEGER NOT NULL, 'flags' INTEGER NOT NULL, 'source_ippn' TEXT NOT NULL, 'icon_package_name' TEXT, 'icon_resource_name' TEXT, 'launcher_ippn' TEXT NOT NULL, 'timestamp' INTEGER NOT NULL, 'icon_class_name' TEXT DEFAULT NULL, PRIMARY KEY('id'))",
        "CREATE UNIQUE INDEX IF NOT EXISTS index_custom_icon_info_id_launcher_ippn ON CustomIcon ('item_type', 'item_id', 'launcher_ippn')",
        "CREATE TABLE IF NOT EXISTS App ('id' INTEGER NOT NULL, 'package_name' TEXT NOT NULL, 'class_name' TEXT NOT NULL, 'user' INTEGER NOT NULL, 'flags' INTEGER NOT NULL, 'icon' BLOB NOT NULL, 'icon_color' INTEGER NOT NULL, 'version_code' INTEGER NOT NULL, 'install_date' INTEGER NOT NULL, 'added_to_db_date' INTEGER NOT NULL, 'last_updated_date' INTEGER NOT NULL, 'label' TEXT NOT NULL, 'normalized_label' TEXT NOT NULL, 'categories' INTEGER NOT NULL, 'store_cat' INTEGER NOT NULL, 'usage' INTEGER NOT NULL, 'rank' INTEGER NOT NULL, 'custom_icon_id' INTEGER DEFAULT NULL REFERENCES CustomIcon(id) ON DELETE SET NULL, 'section_label' TEXT NOT NULL DEFAULT '#', PRIMARY KEY('id'))",
        "CREATE UNIQUE INDEX IF NOT EXISTS app_entity_pcu_index ON App (package_name, class_name, user)",
        "CREATE INDEX IF NOT EXISTS app_entity_custom_icon_id_index ON App (custom_icon_id)",
        "CREATE TABLE IF NOT EXISTS Widget ('id' INTEGER NOT NULL, 'package_name' TEXT NOT NULL, 'class_name' TEXT NOT NULL, 'user' INTEGER NOT NULL, 'time_stamp' INTEGER NOT NULL, 'widget_id' INTEGER NOT NULL, 'width' INTEGER NOT NULL, 'height' INTEGER NOT NULL, 'alignment' INTEGER NOT NULL, 'label' TEXT NOT NULL, 'normalized_label' TEXT NOT NULL, 'flags' INTEGER NOT NULL, 'section_label' TEXT NOT NULL DEFAULT '#', PRIMARY KEY('id'))",
        "CREATE TABLE IF NOT EXISTS Shortcut ('id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'package_name' TEXT NOT NULL, 'class_name' TEXT, 'user' INTEGER NOT NULL, 'shortcut_id' TEXT NOT NULL, 'launch_intents' TEXT NOT NULL, 'categories' TEXT NOT NULL, 'label' TEXT NOT NULL, 'original_label' TEXT, 'normalized_label' TEXT NOT NULL, 'flags' INTEGER NOT NULL, 'icon' BLOB, 'icon_color' INTEGER NOT NULL, 'original_icon' BLOB, 'original_icon_color' INTEGER NOT NULL, 'time_stamp' INTEGER NOT NULL, 'type' INTEGER NOT NULL, 'fallback_app_id' INTEGER NOT NULL, 'app_id' INTEGER NOT NULL, 'usage' INTEGER NOT NULL, 'icon_res' TEXT, 'long_label' TEXT, 'rank' INTEGER NOT NULL, 'icon_not_badged' BLOB, 'custom_icon_id' INTEGER DEFAULT NULL REFERENCES CustomIcon(id) ON DELETE SET NULL, 'section_label' TEXT NOT NULL DEFAULT '#')",
        "CREATE INDEX IF NOT EXISTS shortcut_entity_custom_icon_id_index ON Shortcut (custom_icon_id)",
        "CREATE TABLE IF NOT EXISTS Oc ('date' INTEGER NOT NULL, 'item_id' INTEGER NOT NULL, 'item_type' INTEGER NOT NULL, 'flags' INTEGER NOT NULL, 'time_zone_offset' INTEGER NOT NULL, 'duration' INTEGER NOT NULL DEFAULT 0, PRIMARY KEY('date'))",
        "CREATE TABLE IF NOT EXISTS Purchase ('purchase_token' TEXT NOT NULL, 'sku' TEXT NOT NULL, 'purchase_time' INTEGER NOT NULL, 'order_id' TEXT NOT NULL, 'jwt' TEXT, 'flags' INTEGER NOT NULL, PRIMARY KEY('purchase_token'))",
        "CREATE TABLE IF NOT EXISTS ContextualProfile ('feed_type' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'uuid' TEXT NOT NULL, 'flags' INTEGER NOT NULL, 'creation_time' INTEGER NOT NULL, 'last_trigger_time' INTEGER NOT NULL)",
        "CREATE UNIQUE INDEX IF NOT EXISTS index_ContextualProfile_uuid ON ContextualProfile (uuid)",
        "CREATE TABLE IF NOT EXISTS Activity ('type' INTEGER NOT NULL, 'start_time' INTEGER NOT NULL, 'duration' INTEGER NOT NULL, 'time_zone_offset' INTEGER NOT NULL, 'flags' INTEGER NOT NULL, PRIMARY KEY('start_time', 'type'))",
        "CREATE TABLE IF NOT EXISTS AppUseSession ('app_id' INTEGER NOT NULL REFERENCES AppUseId(internal_id) ON DELETE CASCADE, 'start_time' INTEGER PRIMARY KEY NOT NULL, 'duration' INTEGER NOT NULL, 'time_zone_offset' INTEGER NOT NULL, 'flags' INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS AppUseId ('internal_id' INTEGER PRIMARY KEY NOT NULL, 'package_name' TEXT NOT NULL)",
        "CREATE UNIQUE INDEX IF NOT EXISTS app_use_id_package_name_index ON AppUseId ('package_name')",
        "CREATE TABLE IF NOT EXISTS SurveyResponse ('question_type' TEXT NOT NULL, 'question_text' TEXT NOT NULL, 'question_reference' TEXT NOT NULL, 'response_data' TEXT NOT NULL, 'response_text' TEXT NOT NULL, 'timestamp' INTEGER NOT NULL, 'time_zone_offset' INTEGER NOT NULL, 'upload_timestamp' INTEGER NOT NULL, 'flags' INTEGER NOT NULL, PRIMARY KEY('timestamp'))",
        "CREATE TABLE IF NOT EXISTS SimilarApp ('timestamp' INTEGER NOT NULL, 'original_app_package_name' TEXT NOT NULL, 'similar_app_package_name' TEXT NOT NULL, 'similar_app_index' INTEGER NOT NULL, 'flags' INTEGER NOT NULL, PRIMARY KEY('original_app_package_name', 'similar_app_package_name', 'similar_app_index'))",
        "CREATE TABLE IF NOT EXISTS NotificationChannel ('internal_id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'user' INTEGER NOT NULL, 'package_name' TEXT NOT NULL, 'channel_id' TEXT NOT NULL, 'parent_channel_id' TEXT, 'channel_name' TEXT)",
        "CREATE UNIQUE INDEX IF NOT EXISTS notification_channel_user_package_cid_index ON NotificationChannel ('user', 'package_name', 'channel_id')",
        "CREATE TABLE IF NOT EXISTS Notification ('id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'key_hash' INTEGER NOT NULL, 'channel_internal_id' INTEGER NOT NULL, 'post_time' INTEGER NOT NULL, 'reference_time' INTEGER NOT NULL, 'removed_time' INTEGER NOT NULL, 'time_zone_offset' INTEGER NOT NULL, 'importance' INTEGER NOT NULL, 'user_sentiment' INTEGER NOT NULL, 'removal_reason' INTEGER NOT NULL, 'category' INTEGER NOT NULL, 'flags' INTEGER NOT NULL)",
        "CREATE INDEX IF NOT EXISTS notification_post_time_index ON Notification ('post_time')",
    };

    /** Item types of the rows an item key can point at. */
    public static final int ITEM_TYPE_APP = 0;
    public static final int ITEM_TYPE_SHORTCUT = 2;

    /**
     * Each stays null until its getter first runs, then holds the one DAO that getter returns.
     */
    private IconPack iconPack;
    private ActivityDao activityDao;
    private ShortcutDao shortcutDao;
    private AppDao appDao;
    private CustomIconDaoImpl customIconDao;

    /**
     * The same array the callback's onUpgrade indexes.
     */
    public final ObjectFunction[] migrations;

    /** The current schema version is the first version plus one per migration step. */
    public Database_Impl(Context context, final ObjectFunction[] migrations) {
        // With the 17 entries of DatabaseMigrations.steps() the version is 18; a new file gets
        // CREATE_STATEMENTS and starts at 18 without running any step.
        super(new SqliteDatabaseHelper(context, NAME, new DatabaseCallback(migrations.length + 1) {
            @Override
            public void onCreate(SqlDatabase db) {
                // Statements run in list order, so each index is created after its table; if one
                // fails, the exception leaves onCreate.
                for (String sql : CREATE_STATEMENTS) {
                    db.execSQL(sql);
                }
            }

            @Override
            public void onUpgrade(SqlDatabase db, int oldVersion, int newVersion) {
                // Upgrading a version-16 file to 18 runs migrations[15] (case 26) and then
                // migrations[16] (case 25); the index version - 1 stays within 0 to length - 1
                // because version is below newVersion, which is length + 1.
                for (int version = oldVersion; version < newVersion; version++) {
                    migrations[version - 1].apply(db);
                }
            }

            // foreign_keys is a per-connection SQLite setting, so it is set on every open rather
            // than stored in the file.
            @Override
            public void onOpen(SqlDatabase db) {
                // Turned on only after any migration, as the steps rebuild referenced tables.
                db.execSQL("PRAGMA foreign_keys = ON");
            }
        }, false, false));
        this.migrations = migrations;
    }

    /**
     * Synchronized on this database, so two threads asking at once still share one IconPack; the
     * other DAO getters follow the same pattern.
     */
    @Override
    public synchronized IconPack iconPack() {
        if (this.iconPack == null) {
            this.iconPack = new IconPack(this);
        }
        return this.iconPack;
    }

    @Override
    public synchronized ActivityDao activityDao() {
        if (this.activityDao == null) {
            this.activityDao = new ActivityDao(this);
        }
        return this.activityDao;
    }

    @Override
    public synchronized ShortcutDao shortcutDao() {
        if (this.shortcutDao == null) {
            this.shortcutDao = new ShortcutDao(this);
        }
        return this.shortcutDao;
    }

    @Override
    public synchronized AppDao appDao() {
        if (this.appDao == null) {
            this.appDao = new AppDao(this);
        }
        return this.appDao;
    }

    @Override
    public synchronized CustomIconDaoImpl customIconDao() {
        if (this.customIconDao == null) {
            this.customIconDao = new CustomIconDaoImpl(this);
        }
        return this.customIconDao;
    }

    /**
     * Deletes the feed entries and custom icons whose app or shortcut row is gone: an item that
     * comes back is stored under a new id, so those rows can never be reached again.
     */
    @Override
    public void runCleanup() {
        assertNotMainThread();
        assertNotSuspendingTransaction();
        SqlDatabase db = getDatabase();
        // Bound in this order to the two placeholders of each DELETE below; rows with any other
        // item_type, such as 1, are never deleted here.
        Object[] types = {ITEM_TYPE_APP, ITEM_TYPE_SHORTCUT};
        // If either DELETE throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls both back, so the two tables are cleaned together or not at all.
        db.beginTransaction();
        try {
            // A Feed row with item_type 2 and item_id 7 is deleted when Shortcut has no id 7,
            // while a row with item_type 0 and item_id 7 stays as long as App has id 7.
            db.execSQL("DELETE FROM Feed WHERE (item_type = ? AND item_id NOT IN (SELECT id FROM App)) OR (item_type = ? AND item_id NOT IN (SELECT id FROM Shortcut))", types);
            // Same rule for custom icons, keyed by the icon's own item_type and item_id columns.
            db.execSQL("DELETE FROM CustomIcon WHERE (item_type = ? AND item_id NOT IN (SELECT id FROM App)) OR (item_type = ? AND item_id NOT IN (SELECT id FROM Shortcut))", types);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
