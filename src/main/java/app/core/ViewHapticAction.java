/*
 * Triggers haptic feedback on the clicked view, using a constant and flags fixed at construction.
 */
package app.core;

import android.view.View;

/** Sheet click that plays a view haptic feedback constant on the clicked view. */
public final class ViewHapticAction implements SuspendFunction {
    private final int feedback;
    private final int flags;

    /**
     * feedback is a HapticFeedbackConstants value and flags holds its flag bits; both are passed
     * unchanged on every click.
     */
    public ViewHapticAction(int feedback, int flags) {
        this.feedback = feedback;
        this.flags = flags;
    }

    /** p2 is the clicked view. */
    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        ((View) p2).performHapticFeedback(feedback, flags);
        return UnitResult.INSTANCE;
    }
}
