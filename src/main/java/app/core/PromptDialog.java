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

    @Override
    public Object invoke(ActivityContext activityContext, kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
