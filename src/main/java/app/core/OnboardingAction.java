/*
 * Runs one of two onboarding actions, chosen by kind when it is applied.
 */
package app.core;

import dralalio.launcher.R;

// Onboarding step actions: kind 0 clears one shown-flag bit, kind 1 fills the gesture-notice dialog.
public final class OnboardingAction implements ObjectFunction {
    public final OnboardingManager manager;
    /**
     * Any kind other than 0 takes the dialog branch.
     */
    public final int kind;

    public OnboardingAction(OnboardingManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        // Kind 0 expects a Long and kind 1 a DialogBuilder; any other argument type fails the
        // cast.
        if (kind == 0) {
            // Clears the flag bit given by the Long argument.
            manager.setFlag(false, (Long) obj);
        } else {
            // Sets the dialog's message from the context's string resource and gives the dialog a
            // dismiss listener.
            DialogBuilder dialog = (DialogBuilder) obj;
            IntentLauncher.setMessage(dialog, dialog.context.getText(R.string.dialog_xiaomi_gesture_navigation_summary), 6);
            // Hands the same manager to the dismiss callback, so closing the dialog acts on it
            // again.
            dialog.setOnDismissListener(new PromptCallback(manager, 10));
        }
        // Both kinds return the Unit result, so callers get no value back.
        return UnitResult.INSTANCE;
    }
}
