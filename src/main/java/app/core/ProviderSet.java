/*
 * values is volatile, so once it is assigned every thread sees the set without locking; it is null
 * until then.
 */
package app.core;

import java.util.Set;

/**
 * Set of values gathered from providers; providers added before {@link #values} exists are
 * parked in {@link #pendingProviders} and resolved later.
 */
public final class ProviderSet {
    public volatile Set<Object> values;
    public final Set<Supplier2> pendingProviders;

    public ProviderSet(Set<Supplier2> pendingProviders) {
        this.pendingProviders = pendingProviders;
    }
}
