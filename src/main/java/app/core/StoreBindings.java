/*
 * Registers container definitions through the ScreenBindings helpers. add pairs a key class with a
 * lambda that gets the registry r and parameters p. get looks up another key from r inside such a
 * lambda, and alias links two keys to one instance. Because every get sits inside a lambda body,
 * nothing is resolved while bind runs. A definition may therefore ask for a key that is added
 * further down.
 */
package app.core;

import static app.core.ScreenBindings.add;
import static app.core.ScreenBindings.alias;
import static app.core.ScreenBindings.get;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;


/** Part of {@link ScreenBindings}: definitions for keys that no module declaration binds. */
final class StoreBindings {

    private StoreBindings() {
    }

    /**
     * Static and package-private, so it is only called from within app.core.
     */
    static void bind(Registry registry) {
        // The shown shortcuts and the views listening to them (the shortcut coordinator's and the batcher's registry).
        add(registry, Tagged.class, 1, (r, p) -> new ShortcutRegistry(new ShownShortcutList(new java.util.ArrayList<>())));
        // Whether the onboarding's notification step is offered.
        add(registry, AppConfig.class, 1, (r, p) -> new AppConfig(true));
        // Both are built with no dependencies: GestureConfig gets a new SessionRouter and
        // ConsentSettings a new DataCollectionConfig.
        add(registry, GestureConfig.class, 1, (r, p) -> new SessionRouter());
        add(registry, ConsentSettings.class, 1, (r, p) -> new DataCollectionConfig());
        // The account dialogs, shown as the app-wide popup in front.
        add(registry, DialogScope.class, 1, (r, p) -> new PopupDialogScope(get(r, AppRepository.class), new AccountDialogBuilders()));
        // What every launcher item is built with.
        add(registry, RetryPolicy.class, 1, (r, p) -> new RetryPolicy(get(r, Context.class), get(r, KeyedMaps.class),
                get(r, Database.class), get(r, GestureHelper.class), get(r, ErrorPolicy.class), get(r, PrefsStore.class),
                get(r, FolderStore.class)));
        // The launcher's items: slots, shortcuts and pinned items; one repository, which the
        // shortcut repository's definition builds, under each key its users ask for.
        add(registry, Marker2.class, 1, (r, p) -> get(r, ShortcutRepository.class));
        add(registry, ItemRepository.class, 1, (r, p) -> get(r, ShortcutRepository.class));
        // Backed by the SharedPreferences that the registry supplies under its own key.
        add(registry, FolderStore.class, 1, (r, p) -> new DefaultFolderStore(get(r, SharedPreferences.class)));
        // KeyProvider and IconConfig both go through the RetryPolicy definition above, so they
        // pull in all seven of its dependencies as well.
        add(registry, KeyProvider.class, 1, (r, p) -> new KeyProvider(get(r, RetryPolicy.class)));
        // IconConfig also needs IconPackSpec, which no definition in this file adds.
        add(registry, IconConfig.class, 1, (r, p) -> new IconConfig(get(r, RetryPolicy.class), get(r, IconPackSpec.class)));
        // What the wallpaper store waits with.
        add(registry, Delayer.class, 1, (r, p) -> new Delayer());
        // The keys below name a role of an instance another definition already makes.
        // The icon provider, which item builders cast the RetryPolicy's provider to.
        alias(registry, PrefsStore.class, IconProvider.class);
        alias(registry, ErrorPolicy.class, AppsProvider.class);
        alias(registry, LayoutBounds.class, GridStore.class);
        alias(registry, Search.class, SearchStoreImpl.class);
        alias(registry, SettingsSource.class, SettingsStore.class);
        alias(registry, Helper3.class, ThemeController.class);
        alias(registry, WallpaperSource.class, WallpaperStore.class);
    }
}
