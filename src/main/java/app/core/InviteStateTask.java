/*
 * Coroutine body, built on SuspendBlock, that forces a reload of the desync state and hands it to
 * every listener of the holder. create copies holder and dialog into a fresh block that has the
 * new completion. invoke makes that block and runs it at once, resuming with Unit.
 */
package app.core;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;

/** Reloads the pro status state from a dialog and tells the listeners, newest first. */
public final class InviteStateTask extends SuspendBlock {
    public final InviteStateHolder holder;
    public final AutocorrectSettings dialog;

    public InviteStateTask(InviteStateHolder holder, AutocorrectSettings dialog, Continuation completion) {
        super(2, completion);
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new InviteStateTask(holder, dialog, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows when the block is resumed with a failure instead of a value.
        kotlin.ResultKt.throwOnFailure(result);
        // Forced, so preferences are read again; awaitState returns the state itself, never a
        // suspension marker, which is what makes the cast valid.
        ProStatusDesync state = (ProStatusDesync) holder.awaitState(true, this);
        ArrayList<ProStatusDesyncListener> listeners = holder.listenerHolder.listeners;
        // Walks from the last index down, so the newest listener is told first, and a listener
        // that removes itself during the call shifts only entries already visited.
        for (int i = listeners.size() - 1; i >= 0; i--) {
            listeners.get(i).onStateChanged(state);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((InviteStateTask) create((Continuation) completion, scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
