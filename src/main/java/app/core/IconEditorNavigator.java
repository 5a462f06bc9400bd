/*
 * Holds every collaborator the icon editor screens work with, all passed through one constructor
 * and exposed as public final fields. These cover drawable and icon sources, messaging, downloads,
 * paging, icon loading, the app, badge and clock stores, wallpaper, error reporting and the pack
 * preview state. Its only IconRequestViewModel member, getRequests, defers to the lazy provider,
 * so the request repository is obtained on demand rather than while the editor is being built.
 * Jobs the editor starts run in scope and end with it.
 */
package app.core;

/**
 * Drives the icon editor of an item: holds what the editor screens need to load icon packs,
 * show suggestions and apply the chosen icon, and the scope its jobs run in.
 */
public final class IconEditorNavigator implements IconRequestViewModel {
    /** Lazily resolved, as it depends back on the editor. */
    public final LazyProvider lazyProvider;
    public final DrawableProvider drawableProvider;
    public final IconSource iconSource;
    public final Messenger messenger;
    public final Downloader downloader;
    public final Pager pager;
    public final IconLoader iconLoader;
    public final AppRepository appRepository;
    public final BadgeStore badgeStore;
    public final ClockStore clockStore;
    public final Wallpaper wallpaper;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final ErrorReporter errorReporter;
    /**
     * Supplies the preview's items, the icon of each item and the picker state.
     */
    public final IconPackState iconPackState;

    public IconEditorNavigator(LazyProvider lazyProvider, DrawableProvider drawableProvider,
                               IconSource iconSource, Messenger messenger, Downloader downloader,
                               Pager pager, IconLoader iconLoader, AppRepository appRepository,
                               BadgeStore badgeStore, ClockStore clockStore, Wallpaper wallpaper,
                               kotlinx.coroutines.CoroutineScope scope, ErrorReporter errorReporter,
                               IconPackState iconPackState) {
        this.lazyProvider = lazyProvider;
        this.drawableProvider = drawableProvider;
        this.iconSource = iconSource;
        this.messenger = messenger;
        this.downloader = downloader;
        this.pager = pager;
        this.iconLoader = iconLoader;
        this.appRepository = appRepository;
        this.badgeStore = badgeStore;
        this.clockStore = clockStore;
        this.wallpaper = wallpaper;
        this.scope = scope;
        this.errorReporter = errorReporter;
        this.iconPackState = iconPackState;
    }

    /** The icon request repository, resolved lazily. */
    @Override
    public Object getRequests() {
        // Nothing is cached here; every call asks the provider, so whether callers share one
        // instance depends on LazyProvider.
        return lazyProvider.getValue();
    }
}
