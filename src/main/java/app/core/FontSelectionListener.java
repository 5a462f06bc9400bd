/*
 * Handles the chooser's result. It acts only on a positive result with at least one selected key,
 * and only the first selected key counts.
 */
package app.core;

import android.graphics.Typeface;

import java.util.List;

// Applies the font picked in the font chooser when it differs from the current one.
public final class FontSelectionListener implements SuspendFunction {
    public final FontManager fontManager;
    public final FontSettings settings;
    public final Object currentKey;
    public final int id;

    public FontSelectionListener(FontManager fontManager, FontSettings settings, Object currentKey, int id) {
        this.fontManager = fontManager;
        this.settings = settings;
        this.currentKey = currentKey;
        this.id = id;
    }

    @Override
    public Object invoke(Object host, Object result, Object keys) {
        List<?> selected = (List<?>) keys;
        if (result != ActionSetupResult.POSITIVE || selected.isEmpty()) return kotlin.Unit.INSTANCE;
        Object key = selected.get(0);
        // FontKey equality is by type alone, so picking the current type again does nothing.
        // Example: with current FontKey(0), selecting FontKey(0) returns here.
        if (key.equals(currentKey)) return kotlin.Unit.INSTANCE;
        if (key instanceof FontKey) {
            fontManager.setFontType(((FontKey) key).type);
            // the fonts are loaded again and the screens recreated with them
            fontManager.restart();
        } else if (key instanceof FileFontKey) {
            Typeface typeface = FontManager.loadTypeface(((FileFontKey) key).file);
            // A file that yields no typeface is skipped and nothing is saved. Keys of any other
            // class are ignored.
            if (typeface != null) fontManager.saveCustomFont(((FileFontKey) key).file, typeface);
        }
        return kotlin.Unit.INSTANCE;
    }
}
