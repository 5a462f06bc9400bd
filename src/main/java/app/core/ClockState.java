/*
 * Shared between the clock view and its loader, which writes the font field from a coroutine.
 */
package app.core;

// State of the clock widget: the scope its loads run in and the last loaded clock font.
public final class ClockState {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final FontManager fontManager;
    /**
     * Volatile, so a font written on a background thread is seen by the UI thread; null until the
     * first load.
     */
    public volatile ScaledTypeface typeface;

    public ClockState(kotlinx.coroutines.CoroutineScope scope, FontManager fontManager) {
        this.scope = scope;
        this.fontManager = fontManager;
    }
}
