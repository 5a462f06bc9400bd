/*
 * Applies the user's answer from the wellbeing initiative sheet by storing the participation flag.
 */
package app.core;

// Answer to the wellbeing initiative sheet: choice 0 joins, 1 declines.
public final class WellbeingChoiceAction implements SuspendFunction {
    public final WellbeingInitiative initiative;
    public final int choice;

    public WellbeingChoiceAction(WellbeingInitiative initiative, kotlin.coroutines.Continuation<?> continuation, int choice) {
        this.initiative = initiative;
        this.choice = choice;
    }

    @Override
    public Object invoke(Object host, Object view, Object continuation) {
        // Only choice 0 turns participation on; 1 or any other value stores false. The call
        // finishes without suspending and does not read host or view.
        initiative.setParticipating(choice == 0);
        return kotlin.Unit.INSTANCE;
    }
}
