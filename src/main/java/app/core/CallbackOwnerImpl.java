/*
 * A CallbackOwner with a mutable callback field that stays null until its owner sets it.
 */
package app.core;

// Holds the callback set by the component that owns it.
public final class CallbackOwnerImpl implements CallbackOwner {
    public Object callback;
}
