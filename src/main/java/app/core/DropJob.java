/*
 * Wraps one shortcut start as a coroutine lambda of two parameters. invoke builds a fresh copy
 * bound to the given continuation and runs its body at once. The body records the item's key with
 * the event's tracker and then calls the event's onDone with flags 0, so the launch is tracked
 * before completion runs.
 */
package app.core;

import android.os.Bundle;
import android.view.View;

/** Suspend block finishing the start of a shortcut item when a screen factory is set. */
public final class DropJob extends SuspendLambda implements SuspendFunction2 {
    public final DropEvent event;
    public final ShortcutItem item;
    public final ScreenFactory factory;
    public final View view;
    public final ActionView indicator;
    public final Bundle bundle;
    public final ScreenType host;

    public DropJob(DropEvent event, ShortcutItem item, ScreenFactory factory, View view, ActionView indicator, Bundle bundle, ScreenType host, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.event = event;
        this.item = item;
        this.factory = factory;
        this.view = view;
        this.indicator = indicator;
        this.bundle = bundle;
        this.host = host;
    }

    @Override
    public kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
        // Each run gets its own copy of the captured values.
        return new DropJob(event, item, factory, view, indicator, bundle, host, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        ((Tracker) event.holder.outer).track(item.key);
        event.onDone(item, view, indicator, bundle, 0);
        return UnitResult.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((DropJob) create((kotlin.coroutines.Continuation) completion, scope)).invokeSuspend(UnitResult.INSTANCE);
    }
}
