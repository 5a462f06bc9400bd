/*
 * Runs as a suspend block that starts a ripple animation on a view. create makes a fresh copy for
 * each run that carries the view and stores the scope. invokeSuspend reads that scope, looks up
 * the ripple size dimension and launches a FabRippleAnimation on the immediate main dispatcher.
 * The block returns Unit right after launching, so the animation runs as its own job and is not
 * awaited.
 */
package app.core;

import android.view.View;

import dralalio.launcher.R;

public final class FabRippleCoroutine extends SuspendLambda implements BinaryFunction {
    public final View $view;
    public Object L$0;

    public FabRippleCoroutine(View view, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$view = view;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation, Object obj) {
        FabRippleCoroutine fabRippleCoroutine = new FabRippleCoroutine(this.$view, continuation);
        // The scope handed to create is kept in L$0 for invokeSuspend to read.
        fabRippleCoroutine.L$0 = obj;
        return fabRippleCoroutine;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) coroutineScope;
        FabRippleCoroutine fabRippleCoroutine = (FabRippleCoroutine) create((kotlin.coroutines.Continuation) continuation, scope);
        UnitResult unit = UnitResult.INSTANCE;
        // invokeSuspend runs synchronously on the new copy and its return value is dropped; the
        // caller always gets Unit.
        fabRippleCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecker.checkResult(result);
        // Fails with ClassCastException if L$0 is not a kotlinx.coroutines.CoroutineScope.
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.L$0;
        View view = this.$view;
        float rippleSize = DialogMessageFactory.getDimension(view.getContext(), R.dimen.apply_fab_ripple_size);
        android.view.animation.Interpolator easing = Interpolators.standard;
        // The immediate main dispatcher starts the animation without a dispatch hop when the
        // caller is already on the main thread.
        CoroutineLauncher3.launch(scope, kotlinx.coroutines.Dispatchers.getMain().getImmediate(), new FabRippleAnimation(view, rippleSize, 750L, 2, null), 2);
        return UnitResult.INSTANCE;
    }
}
