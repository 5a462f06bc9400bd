/*
 * Joins ListEntryBase and ListEntryExtension into one type without adding members of its own.
 */
package app.core;

public interface ListEntry extends ListEntryBase, ListEntryExtension {
}
