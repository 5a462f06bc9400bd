/*
 * Keeps the RoomStore it was built with in a final field and adds nothing else.
 */
package app.core;

/**
 * DAO of the recorded activities (table Activity); readers query it through {@link #db}.
 */
public final class ActivityDao {
    public final RoomStore db;

    public ActivityDao(RoomStore db) {
        this.db = db;
    }
}
