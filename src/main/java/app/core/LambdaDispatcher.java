/*
 * Routes one three-argument callback by its kind code to a wrapped target; the target's type must
 * match the kind, else the casts throw ClassCastException.
 */
package app.core;

import android.widget.EditText;

/**
 * Three-argument sheet or dialog callback chosen by kind: kinds 7 and 8 forward to a wrapped
 * suspend callback, kind 10 keeps the submitted free-text answer in the shared cell.
 */
public final class LambdaDispatcher implements SuspendFunction {
    public final int kind;
    public final Object target;

    public LambdaDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 7:
                // A row's click callback may take only the dialog and the view.
                if (target instanceof kotlin.jvm.functions.Function2) {
                    return ((kotlin.jvm.functions.Function2) target).invoke(p1, p2);
                }
            // Case 7 with a target that is not a Function2 falls through to here and is called
            // with all three arguments.
            case 8:
                return ((kotlin.jvm.functions.Function3) target).invoke(p1, p2, p3);
            case 10:
                // p3 is the dialog's text field; the answer is kept and the dialog may close.
                ((PackActionHandler) target).value = ((EditText) p3).getText().toString();
                return Boolean.TRUE;
            default:
                // Any kind but 7, 8 and 10 fails at once, with the kind in the message.
                throw new IllegalStateException("Unhandled callback kind " + kind);
        }
    }
}
