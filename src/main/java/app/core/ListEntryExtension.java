package app.core;

/**
 * The extra side of a list entry, combined with ListEntryBase in ListEntry.
 */
public interface ListEntryExtension {
}
