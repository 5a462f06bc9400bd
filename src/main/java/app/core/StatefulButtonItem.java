/*
 * Builds a primary button row whose text is computed once, in the constructor, by applying the
 * label function to the bound value. Because text is final, a changed value needs refreshed(),
 * which builds a new item from the same position, value, label, action and disabled flag.
 */
package app.core;

import dralalio.launcher.R;

/**
 * A sheet button whose label follows a bound value: the label function turns the value into the
 * button text, and refreshed() gives a copy with the text computed again. A disabled button
 * shows but runs no action.
 */
public final class StatefulButtonItem extends SheetItem {
    public final Object boundValue;
    public final ObjectFunction label;
    public final CharSequence text;
    public final SuspendFunction buttonAction;
    public final boolean disabled;

    public StatefulButtonItem(int position, Object boundValue, ObjectFunction label, SuspendFunction action, boolean disabled) {
        super(position, R.layout.dialog_sheet_button_primary);
        this.boundValue = boundValue;
        this.label = label;
        // The label function must return a CharSequence; anything else fails this cast at
        // construction.
        this.text = (CharSequence) label.apply(boundValue);
        this.buttonAction = action;
        this.disabled = disabled;
    }

    public final StatefulButtonItem refreshed() {
        return new StatefulButtonItem(this.position, this.boundValue, this.label, this.buttonAction, this.disabled);
    }
}
