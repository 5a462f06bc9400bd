/*
 * Keeps the object to be resolved for a later cleanup step.
 */
package app.core;

/** Holds the target a cleanup resolves. */
public final class ResolveHolder {
    public final Object target;

    public ResolveHolder(Object target) {
        this.target = target;
    }
}
