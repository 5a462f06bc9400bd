/*
 * Runs as a launched coroutine. invoke makes a fresh copy bound to the caller's completion and
 * starts it. invokeSuspend then steps from label 0, which starts the delay, to label 1, which is
 * the resume after it, before setting the button.
 */
package app.core;

import android.widget.CompoundButton;

/** Waits a moment after the dialog shows, then flips the switch to the flag, so the user sees the setting change. */
public final class SwitchListener extends SuspendLambda implements Function2 {
    public final CompoundButton view;
    public final boolean checked;

    public SwitchListener(CompoundButton view, boolean checked, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.view = view;
        this.checked = checked;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
        return new SwitchListener(this.view, this.checked, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultChecker.throwOnFailure(result);
                // label moves to 1 before delay, so when the delay resumes this frame it enters
                // case 1 rather than starting another delay.
                this.label = 1;
                if (kotlinx.coroutines.DelayKt.delay(600L, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                // When delay returns without suspending, control falls straight through to
                // setChecked.
                break;
            case 1:
                // Rethrows a failure the delay resumed with, such as cancellation, and the switch
                // is then left unchanged.
                ResultChecker.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // When the state actually changes, setChecked runs any OnCheckedChangeListener the button
        // has, just as a flip by hand would.
        this.view.setChecked(this.checked);
        return UnitResult.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invoke starts its own copy, so two launches never share one label.
        return ((SwitchListener) create((kotlin.coroutines.Continuation) completion, scope)).invokeSuspend(UnitResult.INSTANCE);
    }
}
