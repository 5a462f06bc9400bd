/*
 * Holds the activity context, request and gate it was built with. invoke returns kotlin.Unit at
 * once without suspending and reads none of these, nor the context passed to it.
 */
package app.core;

/** The popup a prompt request builds for an activity; shown while it is the current popup. */
public final class PromptDialog extends PopupBase {
    public final ActivityContext activityContext;
    public final PromptRequest request;
    public final SavedState gate;

    public PromptDialog(ActivityContext activityContext, PromptRequest request, SavedState gate) {
        this.activityContext = activityContext;
        this.request = request;
        this.gate = gate;
    }

    // Nothing it is handed, nor any other file, gives what it shows (see the README): it shows nothing.
    @Override
    public Object invoke(ActivityContext activityContext, kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
