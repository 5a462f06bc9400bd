/*
 * Builds a session node for the setup flow. The constructor assembles an editor scope from ten
 * collaborators held by the result cache and hands it, with the screen type and the fixed
 * arguments, to the base node. It then keeps the first-start state, the favorites state and the
 * config source.
 */
package app.core;

/**
 * The screen the first-start dialog hands over to once the terms are accepted: a session node
 * built from the setup screens' shared collaborators; leaving it returns to the screen it replaced.
 */
public final class SyncJob extends AbstractSessionNode {
    public final FirstStartState firstStartState;
    public final FavoritesState favoritesState;
    public final ConfigSource configSource;

    public SyncJob(FirstStartState firstStartState, ResultCache cache, FavoritesState favoritesState, ConfigSource configSource) {
        // Each cache field is read once, here at construction, so reassigning one of them later
        // does not reach this scope.
        super(new EditorScope(cache.context, cache.preferences, cache.stateProvider, cache.viewModelProvider, cache.dispatcher,
                cache.registry, cache.host, cache.progressListener, cache.scope, cache.visibilityController),
                ScreenType.ALL, new int[0], 0x10);
        this.firstStartState = firstStartState;
        this.favoritesState = favoritesState;
        this.configSource = configSource;
    }
}
