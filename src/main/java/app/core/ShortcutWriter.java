/*
 * Each method takes a single item, so an update makes one call per changed entity, record or
 * deleted id.
 */
package app.core;

/**
 * Where a package update writes its results: changed shortcut entities, new or updated app
 * records, and ids of records to delete.
 */
public interface ShortcutWriter {
    void writeEntry(ShortcutEntity entity);

    void writeRecord(AppEntry record);

    void deleteId(PackedId id);
}
