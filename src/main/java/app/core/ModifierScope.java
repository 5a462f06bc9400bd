/*
 * Bundles the resolver and commit function for one edit. finish only forwards the builder to
 * commit, so its result is whatever commit returns, untyped, and callers must cast it.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Scope of one edit to stored items: the resolver maps an item to its current stored version,
 * and {@link #finish} hands the edited spec to the commit step, returning what it returns.
 */
public final class ModifierScope {
    /** Maps an item to its current stored version. */
    public interface Resolver {
        Object resolve(Object item);
    }

    public final Resolver resolver;
    public final Function1 commit;

    public ModifierScope(Resolver resolver, Function1 commit) {
        this.resolver = resolver;
        this.commit = commit;
    }

    public Object finish(LayoutSpecBuilder builder) {
        return this.commit.invoke(builder);
    }
}
