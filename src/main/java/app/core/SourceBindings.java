/*
 * Registers definitions and aliases for keys into a Registry through ScreenBindings' static add,
 * alias and get. Direct definitions are lambdas that build each object from other keys.
 * SettingsStore comes from a ProviderFactory, and the DeepLinkHandler binding is widened to a
 * second key after registration.
 */
package app.core;

import static app.core.ScreenBindings.add;
import static app.core.ScreenBindings.alias;
import static app.core.ScreenBindings.get;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;

/** Part of {@link ScreenBindings}: definitions for keys that no module declaration binds. */
final class SourceBindings {

    private SourceBindings() {
    }

    /**
     * Every get sits inside a lambda, so lookups run when a definition is built, not during bind.
     * A definition may therefore use keys registered later here, such as the aliases at the end.
     */
    static void bind(Registry registry) {
        // Each settings screen gets its own section context.
        add(registry, ScreenContext.class, 2, (r, p) -> new ScreenContext(get(r, kotlinx.coroutines.CoroutineScope.class),
                get(r, Context.class), get(r, SharedPreferences.class), get(r, BadgeStore.class), get(r, ClockStore.class),
                get(r, AppStore.class), get(r, PreferenceChangeHandler.class), get(r, AppRepository.class), get(r, AnalyticsTracker.class)));
        // Registered through ProviderFactory(13) rather than a lambda; the last argument is 1, as
        // for RouteStore and HistoryStore, where ScreenContext passes 2.
        registry.add(new BindingAction(new Binding(TypeKeys.of(SettingsStore.class), new ProviderFactory(13), 1)));
        add(registry, RouteStore.class, 1, (r, p) -> new RouteStoreImpl(get(r, AppStore.class)));
        // Two of HistoryStore's six inputs, IdentityProvider and ConfigProvider, are themselves
        // aliases declared below.
        add(registry, HistoryStore.class, 1, (r, p) -> new HistoryStore(get(r, kotlinx.coroutines.CoroutineScope.class),
                get(r, ExtraMarker.class), get(r, IdentityProvider.class), get(r, ConfigProvider.class), get(r, TimeFormatter.class),
                get(r, SharedPreferences.class)));
        // The link opener, also looked up as itself.
        Binding links = new Binding(TypeKeys.of(DeepLinkHandler.class), (Function2<Object, Object, Object>) (r, p) -> new Navigator(get(r, Context.class)), 1);
        // The callback given to ArgChecks.register appends Navigator's type key to links.keys, so
        // the same binding answers to both keys.
        ArgChecks.register(new RegisterAction(registry, DialogMessages.bindAction(links, registry)), b -> {
            links.keys = CollectionUtils4.plus((java.util.Collection) links.keys, TypeKeys.of(Navigator.class));
            return kotlin.Unit.INSTANCE;
        });
        // The keys below name a role of an instance another definition already makes.
        alias(registry, ScreenConfig.class, GridStore.class);
        alias(registry, Invoker.class, SyncScheduler.class);
        alias(registry, AppRegistry.class, ApplicationManager.class);
        alias(registry, Broadcast.class, ManagedProfileController.class);
        // The permission checker, which the dock reads usage stats through.
        alias(registry, LockFeature.class, EventSource3.class);
        // The system broadcast receiver, the one definition made when the container starts.
        alias(registry, Receiver.class, NotificationSource.class);
        alias(registry, StartupDependency.class, NotificationSource.class);
        // What the screen sections and the history store are built from.
        alias(registry, PreferenceChangeHandler.class, PreferenceListener.class);
        alias(registry, IdentityProvider.class, ProfileStore.class);
        alias(registry, ConfigProvider.class, ClientConfig.class);
    }
}
