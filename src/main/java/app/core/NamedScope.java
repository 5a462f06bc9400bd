/*
 * Immutable holder of a name, listener and scope, fixed at construction. It does nothing with them
 * itself.
 */
package app.core;

// A coroutine scope with a name and the listener it reports to.
public final class NamedScope {
    public final String name;
    public final CreditsClickListener listener;
    public final SortScope scope;

    public NamedScope(String name, CreditsClickListener listener, SortScope scope) {
        this.name = name;
        this.listener = listener;
        this.scope = scope;
    }
}
