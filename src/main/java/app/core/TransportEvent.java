/*
 * Immutable holder of what to send, its priority and optional product data; nothing here checks
 * the fields.
 */
package app.core;

// An event to send, with its priority and optional product data.
public final class TransportEvent {
    public final Object payload;
    public final Priority priority;
    public final Object productData;

    public TransportEvent(Object payload, Priority priority, Object productData) {
        this.payload = payload;
        this.priority = priority;
        this.productData = productData;
    }
}
