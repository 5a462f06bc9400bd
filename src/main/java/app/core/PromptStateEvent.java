/*
 * The constructor requires a ResultCache and copies ten of its fields into a new EditorScope for
 * the base node.
 */
package app.core;

// The screen asking for the media section's permission; enabled is the state the section asked for.
public final class PromptStateEvent extends AbstractSessionNode {
    public final boolean enabled;

    public PromptStateEvent(boolean enabled, Object cache) {
        super(scopeOf((ResultCache) cache), ScreenType.ALL, new int[0], 0x10);
        this.enabled = enabled;
    }

    /**
     * Static because the scope must exist before super() runs, when no instance method can be
     * called yet.
     */
    private static EditorScope scopeOf(ResultCache cache) {
        return new EditorScope(cache.context, cache.preferences, cache.stateProvider, cache.viewModelProvider, cache.dispatcher,
                cache.registry, cache.host, cache.progressListener, cache.scope, cache.visibilityController);
    }
}
