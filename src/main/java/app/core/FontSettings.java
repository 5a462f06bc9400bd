/*
 * Holds the font manager, the dialog host and a changeable clock scale, and builds the font
 * chooser's rows. addFontItem passes each row to SheetHelpers with a view callback that applies
 * the row's typeface to the row's whole view tree.
 */
package app.core;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

// Font choices: the font manager, where its dialogs show, the clock font scale, and the font chooser's rows.
public final class FontSettings {
    public final Object fontManager;
    public final AppRepository dialogs;
    public FontScale clockFont;

    public FontSettings(Object fontManager, AppRepository dialogs, FontScale clockFont) {
        this.fontManager = fontManager;
        this.dialogs = dialogs;
        this.clockFont = clockFont;
    }

    /** Adds a selectable font row drawn in its typeface; removeAction (long press) deletes a custom file. */
    public static void addFontItem(BottomSheet sheet, Object key, CharSequence name, CharSequence summary,
            Typeface typeface, SuspendFunction removeAction, boolean pro, int mask) {
        SheetHelpers.addItem(sheet, 1, key, name, summary, null, removeAction, null, false, true, true, null,
                view -> {
                    applyTypeface(view, typeface);
                    return kotlin.Unit.INSTANCE;
                }, 0);
    }

    /**
     * Walks the view tree depth-first: every TextView descendant gets the typeface, and views of
     * other kinds are left alone.
     */
    private static void applyTypeface(Object view, Typeface typeface) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) applyTypeface(group.getChildAt(i), typeface);
        }
    }
}
