/*
 * One class serves three callbacks, chosen by the action number fixed at construction. apply runs
 * the matching branch against the dialog.
 */
package app.core;

/**
 * Callbacks of the first-start dialog: 0 observes the terms answer and finishes setup once they
 * are accepted, 1 opens the terms and 2 the privacy policy from their links.
 */
public final class ClickAction2 implements ObjectFunction {
    public final FirstStartDialog dialog;
    public final int action;

    public ClickAction2(FirstStartDialog dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public Object apply(Object obj) {
        // Any action other than 0 or 1 falls to the default branch, so 2 and every larger value
        // open the same page.
        switch (action) {
            case 0:
                // Boolean.TRUE.equals is false for null and for non-Boolean values, so only an
                // explicit true completes setup.
                if (Boolean.TRUE.equals(obj)) {
                    dialog.completeSetup();
                }
                break;
            case 1:
                ToastUtils.openUrl(dialog.context, "https://app.example/terms");
                break;
            default:
                ToastUtils.openUrl(dialog.context, "https://app.example/privacy");
                break;
        }
        // Every branch returns the same unit value.
        return UnitResult.INSTANCE;
    }
}
