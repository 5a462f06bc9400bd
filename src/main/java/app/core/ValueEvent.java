/*
 * Dialog-building function: given a DialogBuilder, it sets the message from a string resource and
 * adds a single OK button, then returns the shared unit result.
 */
package app.core;

import dralalio.launcher.R;

/**
 * Fills a DialogBuilder with a message dialog: the text of the string resource and an OK button
 * that closes it. The mask is the setMessage mask of {@link IntentLauncher}.
 */
public final class ValueEvent implements ObjectFunction {
    public final int messageRes;
    public final int mask;

    public ValueEvent(int messageRes, int mask) {
        this.messageRes = messageRes;
        this.mask = mask;
    }

    @Override
    public Object apply(Object builder) {
        DialogBuilder dialog = (DialogBuilder) builder;
        // The message is resolved through the builder's own context, so messageRes must exist in
        // that context's resources.
        IntentLauncher.setMessage(dialog, dialog.context.getText(messageRes), mask);
        // Passes null for the button's listener, so the OK button has no action of its own beyond
        // what addButton gives it.
        IntentLauncher.addButton(dialog, dialog.context.getText(R.string.button_okay), null, false, false, null, 62);
        return UnitResult.INSTANCE;
    }
}
