/*
 * Only stores kind; the class itself does nothing with it.
 */
package app.core;

/**
 * Client builder tag handed to a service API descriptor; its kind says which API client the
 * descriptor builds (0 sign-in, 7 location).
 */
public final class ScopeSet {
    public final int kind;

    public ScopeSet(int kind) {
        this.kind = kind;
    }
}
