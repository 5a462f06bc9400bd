/*
 * Converts a restored record into a ShortcutEntity ready to be stored.
 */
package app.core;

/**
 * A restored shortcut record that can be turned into a stored shortcut row.
 */
public interface ShortcutEntitySource {
    ShortcutEntity toEntity();
}
