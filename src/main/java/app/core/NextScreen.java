/*
 * Screen node built from a ResultCache. Ten of the cache's fields are copied into a new
 * EditorScope, which goes to the base class with ScreenType.ALL, an empty int array and 0x10;
 * tagged is kept as given.
 */
package app.core;

/** The screen shown after an onboarding step is done; leaving it returns to the screen it replaced. */
public final class NextScreen extends AbstractSessionNode {
    public final Tagged tagged;

    public NextScreen(Tagged tagged, ResultCache cache) {
        super(new EditorScope(cache.context, cache.preferences, cache.stateProvider, cache.viewModelProvider, cache.dispatcher,
                cache.registry, cache.host, cache.progressListener, cache.scope, cache.visibilityController),
                ScreenType.ALL, new int[0], 0x10);
        this.tagged = tagged;
    }
}
