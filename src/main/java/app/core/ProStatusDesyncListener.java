/*
 * A single callback that receives the newly loaded desync state directly.
 */
package app.core;

/**
 * Hears when the Pro status desync state has been loaded anew.
 */
public interface ProStatusDesyncListener {
    void onStateChanged(ProStatusDesync state);
}
