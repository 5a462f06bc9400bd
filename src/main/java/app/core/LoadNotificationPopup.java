package app.core;

import java.util.List;
import kotlin.coroutines.Continuation;

/** Builds the notifications popup off the main thread; null when there is nothing to show. */
public final class LoadNotificationPopup extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final List notifications;

    public LoadNotificationPopup(List notifications, Continuation completion) {
        super(2, completion);
        this.notifications = notifications;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new LoadNotificationPopup(notifications, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return notifications.isEmpty() ? null : new NotificationPopup(notifications);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((LoadNotificationPopup) create((Continuation) completion, scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
