/*
 * Builds the theme colour grid when invoked with a ViewGroup as its second argument: wallpaper
 * options first, then presets, each becoming a swatch recorded in views and viewsByColor. A tap
 * sets the shared overrideColor holder, saves the colour under the theme override preference and
 * moves the selected state to that colour's swatch. The host argument is not used.
 */
package app.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** Binds the theme color grid: the wallpaper and preset swatches, the current and stored override color. */
public final class ColorGridCallback implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LinkedHashMap viewsByColor;
    public final ArrayList views;
    public final ArrayList wallpaperOptions;
    public final ArrayList presetOptions;
    public final int currentColor;
    public final IntHolder overrideColor;
    public final BottomSheet sheet;
    public final ThemeColorSheetArgs args;

    public ColorGridCallback(LinkedHashMap viewsByColor, ArrayList views, ArrayList wallpaperOptions, ArrayList presetOptions,
            int currentColor, IntHolder overrideColor, BottomSheet sheet, ThemeColorSheetArgs args) {
        this.viewsByColor = viewsByColor;
        this.views = views;
        this.wallpaperOptions = wallpaperOptions;
        this.presetOptions = presetOptions;
        this.currentColor = currentColor;
        this.overrideColor = overrideColor;
        this.sheet = sheet;
        this.args = args;
    }

    /** Fills the grid with one swatch per option; a tap stores the color as the theme color override. */
    @Override
    public Object invoke(Object host, Object view) {
        android.view.ViewGroup grid = (android.view.ViewGroup) view;
        // Copying keeps the caller's wallpaperOptions unchanged while placing wallpaper swatches
        // before presets.
        ArrayList all = new ArrayList(wallpaperOptions);
        all.addAll(presetOptions);
        for (Object o : all) {
            ColorOption option = (ColorOption) o;
            android.view.View swatch = new android.view.View(grid.getContext());
            swatch.setBackgroundColor(option.color);
            swatch.setContentDescription(option.label);
            swatch.setSelected(option.color == currentColor);
            swatch.setOnClickListener(v -> select(option.color));
            grid.addView(swatch);
            views.add(swatch);
            // Options sharing a colour leave only the last swatch in the map, and select
            // highlights that one only.
            viewsByColor.put(option.color, swatch);
        }
        return UnitResult.INSTANCE;
    }

    private void select(int color) {
        overrideColor.value = color;
        ((android.content.SharedPreferences) args.prefs).edit().putInt("dralalio.launcher.key.THEME_COLOR_OVERRIDE", color).apply();
        // Every swatch but the mapped one is cleared, so one swatch at most stays selected.
        for (Object o : views) {
            android.view.View v = (android.view.View) o;
            v.setSelected(v == viewsByColor.get(color));
        }
    }
}
