package app.core;

/**
 * DAO of the App table (one row per launchable activity and user); readers query it through
 * {@link #database}.
 */
public final class AppDao {
    public final RoomStore database;

    public AppDao(RoomStore database) {
        this.database = database;
    }
}
