/*
 * A two-step coroutine body for one theme row, with its progress kept in the inherited label
 * field. invoke starts a copy tied to the caller's continuation.
 */
package app.core;

import android.graphics.drawable.Drawable;

// Binds a theme row: sets its name, loads its preview off the main thread, then shows it.
public final class BindThemeEntryTask extends SuspendLambda implements TwoArgFunction {
    public final ThemeEntry entry;
    public final MultiTypeViewHolder holder;
    public final ThemeActionCallback adapter;

    public BindThemeEntryTask(ThemeEntry entry, MultiTypeViewHolder holder, ThemeActionCallback adapter, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.entry = entry;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
        return new BindThemeEntryTask(entry, holder, adapter, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((BindThemeEntryTask) create((kotlin.coroutines.Continuation) completion, scope)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (label == 0) {
            CoroutineBuilders.throwOnFailure(result);
            holder.title.setText(entry.title);
            // label is set before withContext so that, if the load suspends, the resumed call
            // takes the else branch and does not set the title again.
            label = 1;
            android.content.Context context = holder.itemView.getContext();
            result = kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(),
                    (scope, continuation) -> entry.previewLoader.load(context), this);
            // On suspension the marker goes back to the caller. When withContext finishes without
            // suspending, result already holds the drawable and execution falls through.
            if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) return result;
        } else {
            CoroutineBuilders.throwOnFailure(result);
        }
        // Both paths reach this point with result holding what previewLoader.load returned, cast
        // to a Drawable.
        holder.icon.setImageDrawable((Drawable) result);
        return UnitResult.INSTANCE;
    }
}
