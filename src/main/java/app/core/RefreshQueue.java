/*
 * Holds a registry, a scope, a request and an untyped onboarding manager, and appends actions to
 * the registry's list of pending items.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;

/**
 * The app list's refresh queue: a refresh asked for while others are still pending is queued
 * behind them in the registry; with none pending, the apply task is started in the scope at once.
 */
public final class RefreshQueue {
    public final RefreshRegistry registry;
    public final CoroutineScope scope;
    public final RefreshRequest request;
    public final Object onboardingManager;

    public RefreshQueue(RefreshRegistry registry, CoroutineScope scope, RefreshRequest request, Object onboardingManager) {
        this.registry = registry;
        this.scope = scope;
        this.request = request;
        this.onboardingManager = onboardingManager;
    }

    /** Queues the action behind the pending ones. */
    public void enqueue(Object action) {
        // The pending list is its own lock, so concurrent enqueue calls append one at a time, in
        // the order they take the lock; code that reads or drains the list needs the same lock.
        synchronized (this.registry.state.pendingItems) {
            this.registry.state.pendingItems.add(action);
        }
    }
}
