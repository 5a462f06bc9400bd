package app.core;

/**
 * DAO of the launch records (table Oc): one row per launch with its date, time zone offset,
 * duration, item and flags. Readers query it through {@link #database}.
 */
public final class IconPack {
    public final RoomStore database;

    public IconPack(RoomStore database) {
        this.database = database;
    }
}
