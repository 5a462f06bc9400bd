/*
 * Exposes the wrapped function so that two wrappers can be matched by what they wrap.
 */
package app.core;

/**
 * An object that wraps a function and gives it back, so wrappers can be compared by the function
 * they wrap.
 */
public interface ObserverProvider {

    /**
     * Returns the wrapped function for comparing one wrapper with another.
     */
    ObjectFunction getDelegate();
}
