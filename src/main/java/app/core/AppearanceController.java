/*
 * Bundles what the appearance settings use: the screen context, the wallpaper, color and
 * transition stores, the event handler and the backup target. All are fixed at construction, and
 * callers reach them directly.
 */
package app.core;

/** Controls the appearance settings: wallpaper, colors, transitions and backup. */
public final class AppearanceController {
    public final ScreenContext screenContext;
    public final WallpaperStore wallpapers;
    public final EventHandler eventHandler;
    public final ColorStore colors;
    public final TransitionStore transitions;
    public final BackupTarget backupTarget;

    public AppearanceController(ScreenContext screenContext, WallpaperStore wallpapers, EventHandler eventHandler, ColorStore colors, TransitionStore transitions, BackupTarget backupTarget) {
        this.screenContext = screenContext;
        this.wallpapers = wallpapers;
        this.eventHandler = eventHandler;
        this.colors = colors;
        this.transitions = transitions;
        this.backupTarget = backupTarget;
    }
}
