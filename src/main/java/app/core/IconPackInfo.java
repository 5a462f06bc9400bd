/*
 * Immutable wrapper around one pack id, set once by the constructor.
 */
package app.core;

/**
 * Describes one icon pack by its id, the value stored as the selected icon pack.
 */
public final class IconPackInfo {
    public final String id;

    public IconPackInfo(String id) {
        this.id = id;
    }
}
