/*
 * Immutable holder that pairs stored work with its Request, whose only recorded constraint is the
 * required network type as an int code.
 */
package app.core;

/** A stored unit of background work and the request it was enqueued with. */
public final class WorkSpec {
    public final Request request;

    public WorkSpec(Request request) {
        this.request = request;
    }

    /** What the work needs to run; network types use the work library's ordinal codes. */
    public static final class Request {
        public final int requiredNetworkType;

        public Request(int requiredNetworkType) {
            this.requiredNetworkType = requiredNetworkType;
        }
    }
}
