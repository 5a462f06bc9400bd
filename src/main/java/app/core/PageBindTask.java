/*
 * A two-argument suspend lambda that binds one page item to one view. create copies the captured
 * controller, item and view with a new continuation, and invoke runs that copy's body at once. The
 * body checks that it starts fresh, rethrows any failure carried in the result, and calls bind
 * with no suspension point.
 */
package app.core;

import android.view.View;

// Binds a page item to its view on the controller's scope.
public final class PageBindTask extends SuspendLambda implements Function2 {
    public final PageController controller;
    public final PageItem item;
    public final View view;

    public PageBindTask(PageController controller, PageItem item, View view, kotlin.coroutines.Continuation completion) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, completion);
        this.controller = controller;
        this.item = item;
        this.view = view;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
        // The value argument is ignored; only the captured fields go into the copy.
        return new PageBindTask(this.controller, this.item, this.view, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // With no suspension point, label must still be 0; anything else means the body is being
        // resumed wrongly.
        if (this.label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // A failed result is rethrown before any binding happens.
        ResultChecker.throwOnFailure(result);
        // Runs on whatever thread drives the coroutine, so binding a view needs a main-thread
        // dispatcher.
        this.item.bind(this.view);
        return UnitResult.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Calls create, then runs the new copy, so each invoke works on a fresh instance.
        return ((PageBindTask) create((kotlin.coroutines.Continuation) completion, scope)).invokeSuspend(UnitResult.INSTANCE);
    }
}
