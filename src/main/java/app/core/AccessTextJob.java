/*
 * Wraps the launcher switch in a coroutine block so a coroutine builder can start it; invoke makes
 * a fresh job and runs it with Unit.
 */
package app.core;

import android.widget.TextView;
import kotlin.coroutines.Continuation;

/** Opens the default-launcher chooser from the access screen's button. */
public final class AccessTextJob extends SuspendBlock {
    public final LauncherManagerImpl manager;
    public final TextView view;

    public AccessTextJob(LauncherManagerImpl manager, TextView view, Continuation completion) {
        super(2, completion);
        this.manager = manager;
        this.view = view;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new AccessTextJob(manager, view, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // The block never suspends: it switches the launcher with the button's context and
        // completes in one call.
        kotlin.ResultKt.throwOnFailure(result);
        manager.switchLauncher(view.getContext());
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((AccessTextJob) create((Continuation) completion, scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
