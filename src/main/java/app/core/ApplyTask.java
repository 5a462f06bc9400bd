/*
 * Captures a font manager and a widget spec so that running it later, on whatever thread runs it,
 * reloads the manager's fonts.
 */
package app.core;

// Applies a widget's font settings by reloading the fonts.
public final class ApplyTask implements Runnable {
    public final FontManager fontManager;
    public final WidgetSpec widgetSpec;

    public ApplyTask(FontManager fontManager, WidgetSpec widgetSpec) {
        this.fontManager = fontManager;
        this.widgetSpec = widgetSpec;
    }

    @Override
    public void run() {
        fontManager.reloadFonts();
    }
}
