/*
 * Keeps a reference to the app store given at construction and exposes it to callers.
 */
package app.core;

/**
 * Tracks app state for the purchase sheets through the app store it is built with.
 */
public final class AppTracker {
    public final AppStore appStore;

    public AppTracker(AppStore appStore) {
        this.appStore = appStore;
    }
}
