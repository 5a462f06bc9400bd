package app.core;

/**
 * An object that a holder (DelegateHolder, ProxyHolder) forwards its work to.
 */
public interface DelegateTarget {
}
