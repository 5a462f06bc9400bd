/*
 * Passes the arity on to Kotlin's Lambda base, which reports it through getArity.
 */
package app.core;

/**
 * Base of the app's plain (non-suspend) lambdas: the stdlib's lambda class with its arity, so
 * Kotlin code sees them as ordinary functions.
 */
public abstract class BaseLambda extends kotlin.jvm.internal.Lambda<Object> {

    public BaseLambda(int arity) {
        super(arity);
    }
}
