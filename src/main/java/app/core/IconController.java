/*
 * Bundles the icon cache, icon repository, config store and coroutine scope passed to its
 * constructor into public final fields. It has no logic of its own, and work launched in scope
 * ends when that scope is cancelled.
 */
package app.core;

/** Controller of the app icons: the icon cache and repository under the current config; its work runs in scope. */
public final class IconController {
    public final IconCache2 iconCache;
    public final IconRepository2 iconRepository;
    public final ConfigStore2 configStore;
    public final kotlinx.coroutines.CoroutineScope scope;

    public IconController(IconCache2 iconCache, IconRepository2 iconRepository, ConfigStore2 configStore, kotlinx.coroutines.CoroutineScope scope) {
        this.iconCache = iconCache;
        this.iconRepository = iconRepository;
        this.configStore = configStore;
        this.scope = scope;
    }
}
