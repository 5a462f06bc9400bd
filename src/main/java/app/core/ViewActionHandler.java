/*
 * Handles a view action by marking the picker context active and launching a coroutine in the
 * host's scope. Both kinds follow the same steps but launch different work: kind 0 uses
 * ScopeAction and any other kind uses ScopeActionDefault. Each action is built from the stored
 * scope and action. invoke returns Unit without waiting for the launched work.
 */
package app.core;

import android.view.View;

public final class ViewActionHandler implements SuspendFunction2 {
    public final int kind;
    public final OnboardingState action;
    public final PickerContext holder;
    public final IconSyncManager scope;

    public ViewActionHandler(PickerContext pickerContext, IconSyncManager appIconPickerControllerScope, OnboardingState appIconPickerControllerAction, int kind) {
        this.kind = kind;
        this.holder = pickerContext;
        this.scope = appIconPickerControllerScope;
        this.action = appIconPickerControllerAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        ActivityHost host = (ActivityHost) obj;
        View view = (View) obj2;
        switch (i) {
            case 0:
                // The flag is set before launch is called, so it is already true by the time the
                // launched action can run.
                this.holder.active = true;
                CoroutineBuilders.launch(host.scope, null, new ScopeAction(this.scope, this.action, null), 3);
                return UnitResult.INSTANCE;
            default:
                this.holder.active = true;
                CoroutineBuilders.launch(host.scope, null, new ScopeActionDefault(this.scope, this.action, null), 3);
                return UnitResult.INSTANCE;
        }
    }
}
