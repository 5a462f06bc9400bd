/*
 * Shows the follow-up dialog through the popup repository and returns its result; taking the
 * continuation directly makes awaitResponse the Java form of ResponsePrompt's suspend call.
 */
package app.core;

/**
 * The survey response handler bound in the container, also handed out as ResponseHandler: it asks
 * whether the user wants to stop receiving surveys and gives the answer.
 */
public final class ResponseHandlerImpl implements ResponseHandler, ResponsePrompt {
    public final AppRepository popups;

    public ResponseHandlerImpl(AppRepository popups) {
        this.popups = popups;
    }

    @Override
    public Object awaitResponse(kotlin.coroutines.Continuation<? super ActionSetupResult> continuation) {
        return DialogPopup.awaitDialog(popups, new ActionDispatcher4(12), continuation);
    }
}
