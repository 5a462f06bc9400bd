/*
 * A Function2 that passes its scope and continuation straight to the queue's request loader and
 * returns whatever that returns, including the suspension marker.
 */
package app.core;

import kotlin.jvm.functions.Function2;

/**
 * The apply task of a refresh queue, started when no refresh is pending: it runs the queue's
 * request loader (a suspending block) at once, in the coroutine it is launched as.
 */
public final class ApplyTarget implements Function2 {
    public final int kind;
    public final RefreshQueue queue;

    public ApplyTarget(int kind, RefreshQueue queue) {
        this.kind = kind;
        this.queue = queue;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((Function2) this.queue.request.loader).invoke(scope, continuation);
    }
}
