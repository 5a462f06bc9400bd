/*
 * Owns one AsyncResult created with the object; deliver completes that result with the given
 * value.
 */
package app.core;

// Delivers a computed value into its future.
public final class ValueDelivery {
    public final AsyncResult future = new AsyncResult();

    public void deliver(Object value) {
        future.complete(value);
    }
}
