/*
 * Builds ShortcutIconResolver instances tinted from the current theme. Each call fetches the theme
 * manager from the global Koin container, parses a LauncherContext from the string and passes
 * both, with the icon cache and the palette's primary color, to the resolver.
 */
package app.core;

import dralalio.launcher.theming.ColorPalette;

public final class ThemeUtils3 {
    public static ShortcutIconResolver createThemedItem(ThemeUtils3 themeUtils3, String str, IconCache iconCache) {
        // The lookup runs on every call, so a palette change is seen by the next item created.
        dralalio.launcher.theming.ThemeManager themeManager = (dralalio.launcher.theming.ThemeManager) org.koin.core.context.GlobalContext.INSTANCE.get().get(ReflectionHolder.classOf(dralalio.launcher.theming.ThemeManager.class), null, null);
        final ColorPalette colorPalette = (themeManager).getPalette();
        // These getClass calls throw NullPointerException when their receiver is null.
        themeUtils3.getClass();
        LauncherContext.Companion.getClass();
        final LauncherContext context = LauncherContextParser.parse(str);

        int i = colorPalette.primary;
        return new ShortcutIconResolver(context, str, iconCache, i);
    }

    /**
     * Null returns false before StringUtils.matches is consulted.
     */
    public static boolean isPresent(String str) {
        return str != null && StringUtils.matches(str, "", false);
    }
}
