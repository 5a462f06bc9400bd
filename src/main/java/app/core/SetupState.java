/*
 * Bundles the three results of first-start setup into one immutable holder so they are handed on
 * together. Each field is set once at construction.
 */
package app.core;

/**
 * What first-start setup hands on when it finishes: the favorites chosen, the config source and the
 * cache of results that the sync job fills.
 */
public final class SetupState {
    public final FavoritesState favoritesState;
    public final ConfigSource config;
    public final ResultCache resultCache;

    public SetupState(FavoritesState favoritesState, ConfigSource config, ResultCache resultCache) {
        this.favoritesState = favoritesState;
        this.config = config;
        this.resultCache = resultCache;
    }
}
