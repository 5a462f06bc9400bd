package app.core;

/**
 * A suspend body run within a scope; $completion resumes the caller.
 */
public interface CoroutineAction {
    Object invoke(CoroutineScope scope, kotlin.coroutines.Continuation $completion);
}
