package dralalio.launcher.savesystem;

import app.core.ActivityDao;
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

    /** Removes rows that no longer lead anywhere; run once a day by DatabaseCleaner. */
    public abstract void runCleanup();
}
