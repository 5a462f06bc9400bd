/*
 * Several entry points that all behave the same way, each rethrowing the exception of a failed
 * result, plus one function cast that checks arity.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.jvm.internal.TypeIntrinsics;

/**
 * Checks on the result a frame is resumed with: a failed result (the stdlib's, or the app's own
 * {@link ErrorResult}) throws its exception.
 */
public final class ResultChecker {

    private ResultChecker() {
    }

    public static void throwOnFailure(Object result) {
        throwFailure(result);
    }

    public static void check(Object result) {
        throwFailure(result);
    }

    public static void checkResult(Object result) {
        throwFailure(result);
    }

    public static void throwIfFailure(Object result) {
        throwFailure(result);
    }

    public static void throwIfFailed(Object result) {
        throwFailure(result);
    }

    /**
     * An ErrorResult is first turned into a stdlib failure, so the same throwOnFailure path
     * rethrows its exception. Any other value, including a stdlib failure, goes straight to
     * throwOnFailure, which returns normally for a success.
     */
    private static void throwFailure(Object result) {
        if (result instanceof ErrorResult) {
            ResultKt.throwOnFailure(ResultKt.createFailure(((ErrorResult) result).exception));
        }
        ResultKt.throwOnFailure(result);
    }

    /** Casts a function object to a function of {@code arity} parameters, or throws. */
    public static Object checkArity(int arity, Object function) {
        // The stdlib helper takes the function first and the arity second, so the arguments are
        // swapped here.
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }
}
