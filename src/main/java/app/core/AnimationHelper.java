/*
 * Declares one callback that applies a look for a key set within bounds.
 */
package app.core;

/** Applies a tile's look for the given setting keys within the holder's bounds. */
public interface AnimationHelper {
    void apply(java.util.Set settingKeys, android.graphics.Rect bounds);
}
