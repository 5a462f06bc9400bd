/*
 * Holds a target, an optional argument and an id. When invoked, it performs the single action that
 * the id selects on the target, casting the target to the type that id expects. perform() and the
 * three-argument invoke both end in the two-argument invoke, which ignores its host and view and
 * always returns Unit. Ids without a case do nothing. The constructor that takes a continuation
 * leaves argument null.
 */
package app.core;

import java.io.File;

// Action run later on its target; id picks what it does (1 calendar cancel, 5 remove font, 6 add font, 15 update notice).
public final class DeferredAction implements SuspendFunction, TwoArgFunction {
    public final Object target;
    public final Object argument;
    public final int id;

    public DeferredAction(Object target, kotlin.coroutines.Continuation<?> continuation, int id) {
        this.target = target;
        this.argument = null;
        this.id = id;
    }

    public DeferredAction(Object target, int id, Object argument) {
        this.target = target;
        this.id = id;
        this.argument = argument;
    }

    public void perform() {
        invoke(null, null);
    }

    @Override
    public Object invoke(Object host, Object view, Object continuation) {
        return invoke(host, view);
    }

    @Override
    public Object invoke(Object host, Object view) {
        switch (id) {
            case 1:
                // Cancel on the calendar dialog leaves the agenda off.
                ((CalendarSettings) target).setAgendaLaunchEnabled(false);
                break;
            case 5:
                // Removes the confirmed custom font file.
                ((File) target).delete();
                break;
            case 15:
                // The update notice is marked as seen for this version.
                ((LauncherPrefs) target).shownVersion.setValue(1311);
                break;
            default:
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
