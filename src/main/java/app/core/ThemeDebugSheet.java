/*
 * Holds lazily opened preferences and adds colour rows to a debug bottom sheet.
 */
package app.core;

/** Debug sheet of the theme colors; reads the stored color override from its lazily opened preferences. */
public final class ThemeDebugSheet {
    /** Lazy SharedPreferences. */
    public final kotlin.Lazy preferences;

    public ThemeDebugSheet(kotlin.Lazy preferences) {
        this.preferences = preferences;
    }

    /** Adds a row titled with the label and showing the color as #AARRGGBB. */
    public static void addColorRow(BottomSheet sheet, int color, String label) {
        // %08X pads to eight hex digits and prints negative values unsigned, so 0xFF336699 shows
        // as FF336699 and 0x00FF00 shows as 0000FF00.
        SheetHelpers.addTitledItem(sheet, label, label, String.format("#%08X", color), null, 0x40);
    }
}
