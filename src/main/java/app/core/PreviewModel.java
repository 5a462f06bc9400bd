/*
 * Coroutine block with a receiver. create binds the receiver into a fresh instance, and
 * invokeSuspend reads that receiver as a Context and returns the app's icon. invoke chains both
 * steps and returns at once, because the body never suspends.
 */
package app.core;

import android.content.Context;

/** Suspend block giving the icon shown above a preview dialog's text (the launcher's own app icon). */
public final class PreviewModel extends SuspendLambda implements TwoArgFunction {
    public final String text;
    public Object receiver;

    public PreviewModel(String text, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.text = text;
    }

    @Override
    public kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
        PreviewModel model = new PreviewModel(text, completion);
        model.receiver = value;
        return model;
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        Context context = (Context) receiver;
        return context.getApplicationInfo().loadIcon(context.getPackageManager());
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        // A new instance for each call keeps separate callers' receivers apart. The receiver must
        // be a Context, or invokeSuspend throws ClassCastException.
        return ((PreviewModel) create((kotlin.coroutines.Continuation) completion, receiver)).invokeSuspend(UnitResult.INSTANCE);
    }
}
