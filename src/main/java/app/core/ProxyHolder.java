/*
 * Implements DelegateInterface by holding one DelegateTarget, fixed at construction.
 */
package app.core;

public final class ProxyHolder implements DelegateInterface {
    public final DelegateTarget delegate;

    public ProxyHolder(DelegateTarget delegate) {
        this.delegate = delegate;
    }
}
