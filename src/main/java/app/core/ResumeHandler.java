package app.core;

/**
 * Owner of a suspending start routine that {@link ResumedStartContinuation} resumes.
 */
public interface ResumeHandler {
    /**
     * Starts from the state with the flag; returns the result or the suspension marker. When
     * resumed, the arguments are restored from the continuation's saved frame.
     */
    Object start(StartState state, boolean flag, kotlin.coroutines.Continuation continuation);
}
