/*
 * Helpers that fill one part of a dialog as a side effect and return the resource text for the
 * next part. The builder is changed before the button text is looked up.
 */
package app.core;

import android.content.Context;

/** Dialog text helpers that fill one part of a dialog and hand back the text for the next part. */
public final class DialogTexts {
    private DialogTexts() {
    }

    /** Sets the dialog's message from messageRes (mask as for IntentLauncher.setMessage) and returns the text of buttonRes. */
    public static CharSequence withMessage(Context context, int messageRes, DialogBuilder builder, int mask, int buttonRes) {
        IntentLauncher.setMessage(builder, context.getText(messageRes), mask);
        return context.getText(buttonRes);
    }
}
