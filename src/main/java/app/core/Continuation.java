/*
 * Subclasses implement invokeSuspend, which returns the value or the stdlib's suspension marker;
 * completion is the caller's frame, resumed when the work ends.
 */
package app.core;

/**
 * Base of the resume frames in which the app's suspend functions keep their state between
 * suspensions. It is the stdlib's continuation implementation, so a dispatcher intercepts a frame
 * like any compiled Kotlin one.
 */
public abstract class Continuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Continuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public abstract Object invokeSuspend(Object result);
}
