/*
 * Coroutine block that gets an app icon from the PackageManager for the package of a shortcut
 * preference's key. invoke builds a fresh copy bound to the given continuation and runs it at
 * once. The body never suspends, so the icon or null comes back directly.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

/** Suspend block loading a shortcut item's icon: the icon of the app the shortcut belongs to. */
public final class FetchIconCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final SesameShortcutPreference item;
    public final Context context;

    public FetchIconCoroutine(SesameShortcutPreference item, Context context, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.item = item;
        this.context = context;
    }

    @Override
    public kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
        return new FetchIconCoroutine(item, context, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows if the resume value carries a failure, instead of running the lookup.
        ResultChecker.throwOnFailure(result);
        try {
            return context.getPackageManager().getApplicationIcon(item.key.packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((FetchIconCoroutine) create((kotlin.coroutines.Continuation) completion, scope)).invokeSuspend(UnitResult.INSTANCE);
    }
}
