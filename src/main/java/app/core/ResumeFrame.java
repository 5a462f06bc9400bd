/*
 * Rethrows a failed result on resume and otherwise passes the value through unchanged to the
 * awaiting continuation.
 */
package app.core;

// Frame that hands a Java-side suspend call's result back to the Kotlin continuation that awaits it.
public final class ResumeFrame extends Continuation {
    public ResumeFrame(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return result;
    }
}
