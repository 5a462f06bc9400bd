/*
 * Lets a continuation object call back into the suspend function that owns it when the
 * continuation is resumed.
 */
package app.core;

/**
 * Owner of a suspend call that resumes from a {@link ResultContinuation}'s label and result.
 */
public interface ResultHost {
    Object handleResult(kotlin.coroutines.Continuation continuation);
}
