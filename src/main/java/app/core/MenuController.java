package app.core;

public final class MenuController {
    public final MenuSource source;

    public final LazyProvider lazyProvider;

    /**
     * The lazy provider is built with ShortcutConverter kind 11 and this controller, so the value
     * is made only when first needed.
     */
    public MenuController(MenuSource source) {
        this.source = source;
        this.lazyProvider = new LazyProvider(new ShortcutConverter(11, this));
    }
}
