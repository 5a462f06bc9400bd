/*
 * Each run works on its own copy: create copies the captured item, context, source and badge flag
 * into a new instance tied to the caller's continuation, and invoke builds that copy and runs its
 * body at once. The body has one step and keeps no resume label, so whatever the source's load
 * returns goes straight back to the caller.
 */
package app.core;

import android.content.Context;

/**
 * Coroutine body of {@link AppLauncherItem#fetchIcon}: loads the activity icon from its source
 * off the main thread.
 */
public final class ActivityIconLambda extends SuspendLambda implements SuspendFunction2 {
    public final AppLauncherItem item;
    public final Context context;
    public final LauncherIconSource source;
    public final boolean badged;

    public ActivityIconLambda(AppLauncherItem item, Context context, LauncherIconSource source, boolean badged,
            kotlin.coroutines.Continuation completion) {
        // Arity 2 matches invoke, which takes a scope and a continuation.
        super(2, completion);
        this.item = item;
        this.context = context;
        this.source = source;
        this.badged = badged;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ActivityIconLambda(item, context, source, badged, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ActivityIconLambda) create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result handed in is thrown here, before any load starts.
        ResultChecker.throwOnFailure(result);
        return source.load(context, badged);
    }
}
