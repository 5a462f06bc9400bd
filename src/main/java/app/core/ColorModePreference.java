/*
 * Fills the BottomSheet given to apply with a titled list of color-mode checkbox items, marks the
 * item whose key equals sourceId as selected, and returns UnitResult.INSTANCE. The constructor
 * chosen fixes which list is built. Both constructors take the same three values in a different
 * order, so the argument order alone sets kind. Item labels come mostly from the
 * WallpaperPresenter, and the ThemeManager supplies either a click handler or a switch's state.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;
import dralalio.launcher.theming.ThemeManager;

import java.util.List;

public final class ColorModePreference implements ObjectFunction{
   // 0 builds the wallpaper color mode sheet, 1 the background color mode sheet
   public final int kind;
   public final int sourceId;
   public final WallpaperPresenter resolver;
   public final ThemeManager theme;

   public ColorModePreference(int sourceId, WallpaperPresenter resolver, ThemeManager theme) {
      this.kind = 0;
      this.sourceId = sourceId;
      this.resolver = resolver;
      this.theme = theme;
   }

   public ColorModePreference(WallpaperPresenter resolver, int sourceId, ThemeManager theme) {
      this.kind = 1;
      this.resolver = resolver;
      this.sourceId = sourceId;
      this.theme = theme;
   }

   @Override
   public final Object apply(Object input) {
      // Any kind other than 0 falls through to the background branch, although the constructors
      // only ever set 0 or 1.
      switch (this.kind) {
         case 0: {
            BottomSheet sheet = (BottomSheet)input;
            sheet.setTitle(sheet.context.getText(R.string.pref_on_wallpaper_color_mode));
            // Keys 0, 1 and 2 are added in that order, and each is labelled by
            // getWallpaperColorModeName for the same key.
            for (Number number : (List<Number>) kotlin.collections.CollectionsKt.listOf(new Number[]{0, 1, 2})) {
               int colorMode = number.intValue();

               SheetHelpers.addCheckboxItem(
                       sheet, colorMode, this.resolver.getWallpaperColorModeName(colorMode), null, null, null, null, false, false, null, null, 1020
               );
            }
            sheet.setSelectedKey(this.sourceId);
            // Clicks go to a DarkTextModeHandler that is built with the starting sourceId, and the
            // sheet stays open after a click because closeOnClick is false.
            sheet.callback = new DarkTextModeHandler(this.theme, this.sourceId);
            sheet.closeOnClick = false;
            return UnitResult.INSTANCE;
         }
         default: {
            BottomSheet sheet = (BottomSheet)input;
            Context context = sheet.context;

            sheet.setTitle(context.getText(R.string.pref_background_color_mode));
            CharSequence modeNone = this.resolver.getBackgroundColorModeName(0);
            // The display order is key 0, then 3 when supportsHybridBackground is set, then 2,
            // then 1, so the keys do not follow the display order.
            SheetHelpers.addCheckboxItem(sheet, 0, modeNone, null, null, null, null, false, false, null, null, 1020);
            if (FeatureFlags.supportsHybridBackground) {
               // The hybrid label is the only one read from a string resource rather than from the
               // resolver.
               CharSequence modeHybrid = context.getText(R.string.background_color_hybrid);

               SheetHelpers.addCheckboxItem(
                       sheet, 3, modeHybrid, null, null, null, null, false, false, null, null, 1020
               );
            }

            CharSequence modeSystem = this.resolver.getBackgroundColorModeName(2);

            SheetHelpers.addCheckboxItem(
                    sheet, 2, modeSystem, null, null, null, null, false, false, null, null, 1020
            );
            CharSequence modeContent = this.resolver.getBackgroundColorModeName(1);

            SheetHelpers.addCheckboxItem(
                    sheet, 1, modeContent, null, null, null, null, false, false, null, null, 1020
            );
            sheet.setSelectedKey(this.sourceId);
            CharSequence title = context.getText(R.string.pref_use_black_as_dark_theme);
            CharSequence summary = context.getText(R.string.pref_use_black_as_dark_theme_summary);

            // The switch uses key -1, which lies outside the mode keys, and shows
            // getUseBlackAsDarkTheme as its current state.
            SheetHelpers.addSwitchItem(
                    sheet, -1, title, summary, null, null, theme.getUseBlackAsDarkTheme(), 440
            );
            // Unlike the wallpaper branch, this branch sets no callback and leaves closeOnClick as
            // the sheet already had it.
            return UnitResult.INSTANCE;
         }
      }
   }
}
