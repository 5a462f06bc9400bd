/*
 * Fills the DialogBuilder handed to apply with a dialog titled by the shortcut's label. Kind 2
 * shows the not-default-launcher message plus an OK button. Every other kind, not just 3 to 5,
 * gets an OK button and a cancel button with no listener, and no message.
 */
package app.core;

import dralalio.launcher.R;

// Shortcut dialogs: 2 reports that shortcuts need the default launcher; 3, 4 and 5 ask to confirm
// the change to the shortcut named in the title.
public final class ShortcutUiTask implements ObjectFunction {
    private final DatabaseShortcutItem shortcut;
    private final int kind;

    public ShortcutUiTask(DatabaseShortcutItem shortcut, int kind) {
        this.shortcut = shortcut;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        DialogBuilder dialog = (DialogBuilder) input;
        dialog.setTitle(shortcut.label);
        if (kind == 2) {
            IntentLauncher.setMessage(dialog, dialog.context.getText(R.string.error_shortcut_not_default), 6);
            IntentLauncher.setPositiveButton(dialog, dialog.context.getText(R.string.button_okay), null, false, false, null, 62);
        } else {
            IntentLauncher.setPositiveButton(dialog, dialog.context.getText(R.string.button_okay), null, false, false, null, 62);
            dialog.setCancelButton(null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
