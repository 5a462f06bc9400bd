package app.core;

import kotlin.ResultKt;
import kotlin.jvm.internal.TypeIntrinsics;

/**
 * Checks on the result a frame is resumed with: a failed result throws its exception.
 */
public final class ResultChecker {

    private ResultChecker() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void check(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void checkResult(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void throwIfFailed(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** Casts a function object to a function of {@code arity} parameters, or throws. */
    public static Object checkArity(int arity, Object function) {
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }
}
