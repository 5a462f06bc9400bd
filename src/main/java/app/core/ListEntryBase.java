package app.core;

/**
 * The base side of a list entry, combined with ListEntryExtension in ListEntry.
 */
public interface ListEntryBase extends ListItemBase {
}
