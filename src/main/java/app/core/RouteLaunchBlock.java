/*
 * A one-step scope block. Each run rethrows any failure passed in, starts the route's target
 * activity from the controller's activity and completes at once with UnitResult.INSTANCE. copy
 * gives a fresh block for the same controller and route, as ScopeBlock requires.
 */
package app.core;

import android.content.Intent;

/** Opens the route's screen from the search bar. */
public final class RouteLaunchBlock extends ScopeBlock {
    public final SearchBarScrollController controller;
    public final Route route;

    public RouteLaunchBlock(SearchBarScrollController controller, Route route, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.controller = controller;
        this.route = route;
    }

    @Override
    public ScopeBlock copy(kotlin.coroutines.Continuation completion) {
        return new RouteLaunchBlock(controller, route, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        controller.activity.startActivity(new Intent(controller.activity, route.target));
        return UnitResult.INSTANCE;
    }
}
