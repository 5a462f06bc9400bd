/*
 * Single-method contract that exposes the owner's State object.
 */
package app.core;

/** Owner of a lifecycle state whose shared coroutine scope is created on first use. */
public interface Holder {
    State getState();
}
