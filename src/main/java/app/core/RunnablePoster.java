/*
 * post takes an ObjectFunction rather than a Runnable and returns nothing.
 */
package app.core;

/** Runs work later on its own thread. */
public interface RunnablePoster {
    void post(ObjectFunction task);
}
