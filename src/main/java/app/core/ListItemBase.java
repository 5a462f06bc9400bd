package app.core;

/**
 * An item of a sheet or list adapter; each view holder casts it to the row type it shows.
 */
public interface ListItemBase {
}
