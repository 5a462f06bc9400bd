/*
 * Single-method listener that receives each queued event object through dispatch.
 */
package app.core;

/** Receives the events (such as setting changes) queued on a store's dispatcher. */
public interface EventListener {
    void dispatch(Object event);
}
