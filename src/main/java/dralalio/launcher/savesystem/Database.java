/*
 * Declares the DAO accessors and the cleanup hook that Database_Impl implements over the RoomStore
 * base built from an open helper. dao() and getFeature() are aliases of shortcutDao(), so all
 * three return the same cached object in Database_Impl. The ItemTableDao and EntryDaoImpl
 * accessors build a new object on every call, each ItemTableDao bound to one table by its name.
 */
package dralalio.launcher.savesystem;

import app.core.ActivityDao;
import app.core.AppDao;
import app.core.CustomIconDaoImpl;
import app.core.DatabaseHelper;
import app.core.IconPack;
import app.core.RoomStore;
import app.core.ShortcutDao;

/**
 * The launcher's own stored data (apps, shortcuts, widgets, feeds, launch records, custom icons,
 * purchases, notifications and activity): its DAOs and upkeep.
 */
public abstract class Database extends RoomStore {

    protected Database(DatabaseHelper openHelper) {
        super(openHelper);
    }

    /** DAO of the launch records (table Oc). */
    public abstract IconPack iconPack();

    /** DAO of the recorded activities (table Activity). */
    public abstract ActivityDao activityDao();

    /** DAO of the stored shortcuts (table Shortcut). */
    public abstract ShortcutDao shortcutDao();

    public final ShortcutDao dao() {
        return shortcutDao();
    }

    public final ShortcutDao getFeature() {
        return shortcutDao();
    }

    /** DAO of the apps (table App). */
    public abstract AppDao appDao();

    /** DAO of the custom icons (table CustomIcon). */
    public abstract CustomIconDaoImpl customIconDao();

    /** Removes rows that no longer lead anywhere; run once a day by DatabaseCleaner. */
    public abstract void runCleanup();

    /**
     * Table names must match those in Database_Impl's CREATE_STATEMENTS; stateDao() and
     * entryTypeDao() both use the Feed table.
     */
    public final app.core.ItemTableDao localAppDao() { return new app.core.ItemTableDao(this, "App"); }
    public final app.core.ItemTableDao webViewAppDao() { return new app.core.ItemTableDao(this, "Widget"); }
    public final app.core.ItemTableDao embeddedAppDao() { return new app.core.ItemTableDao(this, "Shortcut"); }
    public final app.core.ItemTableDao stateDao() { return new app.core.ItemTableDao(this, "Feed"); }
    public final app.core.ItemTableDao entryTypeDao() { return new app.core.ItemTableDao(this, "Feed"); }
    public final app.core.EntryDaoImpl entryDao() { return new app.core.EntryDaoImpl(this); }
}
