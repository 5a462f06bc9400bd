/*
 * Plain holder of two tag ids; it only stores them and sets no tags itself.
 */
package app.core;

/**
 * Tag ids used on tile views: keyId receives the time a tile was set up, clearKey is reset to
 * null; -1 means the id is not used.
 */
public final class ViewTagSetter {
    public final int keyId;
    public final int clearKey;

    public ViewTagSetter(int keyId, int clearKey) {
        this.keyId = keyId;
        this.clearKey = clearKey;
    }
}
