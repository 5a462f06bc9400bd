/*
 * Declares two methods, so implementations must provide both and it cannot be a lambda.
 */
package app.core;

// Told when an image was picked for the wallpaper and when the action button should hide.
public interface ImagePickListener {
    void applyWallpaper(WallpaperPick pick);

    void hideActionButton();
}
