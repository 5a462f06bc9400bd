/*
 * Base for a cancellable pending request. The constructor stores the request, listener, tag, type,
 * flags and time bounds, wraps the transport config, and draws an id.
 */
package app.core;

public abstract class PendingRequest implements Cancellable {
    public final int flags;
    public final TransportWrapper transport;
    public final Request request;
    public final int type;
    public final ItemEntry listener;
    public final Object tag;
    public final long startTime;
    public final long endTime;
    public final long id;

    public PendingRequest(TransportConfig transportConfig, Request request, int i, ItemEntry itemEntry, int i2, Object obj, long j, long j2) {
        this.transport = new TransportWrapper(transportConfig);
        this.request = request;
        this.type = i;
        this.listener = itemEntry;
        this.flags = i2;
        this.tag = obj;
        this.startTime = j;
        this.endTime = j2;
        // getAndIncrement returns the old value, so ids start at 0 and each construction on any
        // thread gets the next number.
        this.id = IdSource.nextId.getAndIncrement();
    }
}
