/*
 * List row built from a string resource: the constructor passes 0 to the parent and resolves the
 * text once with getText, which keeps the resource's styling.
 */
package app.core;

import android.content.Context;

/** A line of text in a list, read from a string resource. */
public final class TextItem extends ActionView {
    public final CharSequence text;

    /** The arguments after textRes are optional; mask 60 leaves them at their defaults. */
    public TextItem(Context context, int textRes, int style, Object icon, Object action, int mask) {
        super(0);
        // Resolved at construction, so a later change of locale does not update this text.
        this.text = context.getText(textRes);
    }
}
