/*
 * Three-argument suspend lambda that turns an activity host and a context into a WidgetResult.
 * invoke makes a copy of the lambda holding the host, context and continuation, then runs
 * invokeSuspend on it. invokeSuspend reads the host's widget plan value, resolves it for the
 * context and corner style, and wraps the resolved value with a scaled elevation.
 */
package app.core;

import android.content.Context;

/**
 * Coroutine lambda that builds a {@link WidgetResult} from the host's widget plan
 * for the given context.
 */
public final class ContextualWidgetStep extends SuspendLambda implements SuspendFunction {

    public Context context;
    public ActivityHost host;
    public final int cornerStyle;
    public final float elevation;

    public ContextualWidgetStep(final int cornerStyle, final float elevation, final kotlin.coroutines.Continuation continuation) {
        super(3, continuation);
        this.cornerStyle = cornerStyle;
        this.elevation = elevation;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1, final Object p2) {
        final ActivityHost activityHost = (ActivityHost) p0;
        final Context hostContext = (Context) p1;
        final kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p2;
        // Each call gets its own instance, so the host and context of one invocation are kept
        // apart from those of another on the same lambda object.
        final ContextualWidgetStep instance = new ContextualWidgetStep(this.cornerStyle, this.elevation, continuation);
        instance.host = activityHost;
        instance.context = hostContext;
        return instance.invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultChecker.throwOnFailure(o);
        final ActivityHost scope = this.host;
        final Context context = this.context;
        final AppComponent plan = (AppComponent) scope.widgetPlan.getValue();
        // Elevation is divided by 1.4, so for example 7.0 becomes 5.0.
        return new WidgetResult(new WidgetOffer(plan.resolve(context, this.cornerStyle).value), this.elevation / 1.4F);
    }
}
