/*
 * Runs one of two fixed actions, chosen by the mode given at construction. Mode 0 asks the owner's
 * default-launcher manager to prompt from the action's source and logs an analytics event. Any
 * other mode launches an ActionCoroutine in the owner's scope. Both branches return false.
 */
package app.core;

public final class ActionHandler4 implements ActionHandler {

    /**
     * Selects the branch in onAction: 0 prompts and logs, and every other value launches the
     * coroutine.
     */
    public final int mode;
    public final ContextOwner owner;

    public ActionHandler4(ContextOwner contextOwner, int i) {
        this.mode = i;
        this.owner = contextOwner;
    }

    @Override
    public final boolean onAction(ActionParams params) {
        int i = this.mode;

    switch (i) {
        case 0:

                ContextOwner owner = this.owner;

                    // The clicked row anchors the default launcher prompt, and the choice is logged
                    // afterwards.
                    ((DefaultLauncherManager) owner.manager).promptSetDefault(params.source);

                    AnalyticsEvents.logEvent(owner.context, "pref_select_home");

                return false;
        default:

                ContextOwner owner2 = this.owner;

                    CoroutineBuilders.launch(
                            owner2.scope,
                            null,
                            new ActionCoroutine(
                                    owner2, null), 3);

                return false;

        }
    }
}
