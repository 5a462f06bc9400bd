/*
 * Stores the presented object once at construction. Subclasses can read target but cannot replace
 * it.
 */
package app.core;

/**
 * Base of the item presenters; keeps the object it presents, which may be null.
 */
public abstract class BasePresenter {
    public final Object target;

    protected BasePresenter(Object target) {
        this.target = target;
    }
}
