/*
 * Holder for the collaborators that the integration preference actions need, each set once in the
 * constructor and never reassigned. scrollRepository is typed as Object, so users cast it to the
 * type they expect.
 */
package app.core;

/**
 * State behind the integration preference actions: where the preference sheet is opened, the
 * search caches to reset, and the integration setting that is toggled in its scope.
 */
public class ActionOwner {
    public final PrefsHost screenRouter;
    public final ItemCache cache;
    public final Object scrollRepository;
    public final IntegrationSettings mainHandler;
    public final kotlinx.coroutines.CoroutineScope scope;

    public ActionOwner(PrefsHost screenRouter, ItemCache cache, Object scrollRepository,
            IntegrationSettings mainHandler, kotlinx.coroutines.CoroutineScope scope) {
        this.screenRouter = screenRouter;
        this.cache = cache;
        this.scrollRepository = scrollRepository;
        this.mainHandler = mainHandler;
        this.scope = scope;
    }
}
