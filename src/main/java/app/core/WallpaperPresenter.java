/*
 * Builds the labels for the theme's colour modes. It holds the theme manager, flags and text
 * formatter, and it checks whether a bitmap config fits an image request.
 */
package app.core;

/** Presents theme and wallpaper settings: the theme manager and the text formatter it uses. */
public final class WallpaperPresenter {
    public final Object themeManager;
    public final int flags;
    public final Object textFormatter;

    public WallpaperPresenter(Object themeManager, int flags, Object textFormatter) {
        this.themeManager = themeManager;
        this.flags = flags;
        this.textFormatter = textFormatter;
    }

    // Name of a background or text colour mode: 0 automatic, 1 light, 2 dark.
    public CharSequence describeBackgroundMode(int mode) {
        // Background and text modes share one mapping.
        return describeTextMode(mode);
    }

    public CharSequence describeTextMode(int mode) {
        // themeManager must be a ThemeManager, or this cast throws.
        android.content.Context context = ((dralalio.launcher.theming.ThemeManager) themeManager).getContext();
        // 0 gives the automatic label and 1 light; any other value, such as 2 or 5, gives dark.
        return context.getText(mode == 0 ? dralalio.launcher.R.string.weather_location_automatic
                : mode == 1 ? dralalio.launcher.R.string.text_color_light : dralalio.launcher.R.string.text_color_dark);
    }

    public CharSequence getWallpaperColorModeName(int mode) { return describeTextMode(mode); }

    public CharSequence getBackgroundColorModeName(int mode) { return describeBackgroundMode(mode); }

    /** A cached bitmap's config fits the request unless it is a hardware bitmap the request does not allow. */
    public static boolean isConfigValid(ImageRequest request, android.graphics.Bitmap.Config config) {
        // The short-circuit reads the request extra only for HARDWARE configs, and every other
        // config fits.
        return config != android.graphics.Bitmap.Config.HARDWARE || (Boolean) Extras.getRequestExtra(request, ExtraKeys.ALLOW_HARDWARE);
    }
}
