/*
 * One Factory class stands for many container definitions: each instance is made with a fixed
 * kind, and create switches on it to build or look up one object. Most kinds resolve every
 * constructor argument from the scope by type key, passing null for both trailing lookup
 * arguments; a few construct with no arguments. Kinds 27 and 28 return an object bound under
 * another key instead of building one, and kind 11 delegates to another factory. Kinds not listed
 * throw.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Definitions of the dependency container for the app's stores and services registered by the
 * survey module: {@link #kind} picks which one {@link #create} builds, resolving its constructor
 * arguments from the scope it is given.
 */
public final class ServiceDefinitions implements Factory {

    /**
     * Fixed at construction, so one instance always builds the same definition.
     */
    public final int kind;

    public ServiceDefinitions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create(Object registry, Object params) {
        // Both casts run for every kind, so registry must be a KoinRegistry or create throws
        // ClassCastException before the switch. A null params passes its cast and is read only by
        // kind 26.
        KoinRegistry scope = (KoinRegistry) registry;
        Parameters parameters = (Parameters) params;
        switch (kind) {
            case 5:
                // Ten arguments are resolved in constructor order; each is looked up when create
                // runs, not when the definition is made.
                return new DefaultLauncherManager((Context) scope.resolve(TypeKeys.of(Context.class), null, null), (DefaultLauncherStatus) scope.resolve(TypeKeys.of(DefaultLauncherStatus.class), null, null), (AppRepository) scope.resolve(TypeKeys.of(EventDispatcher.class), null, null), (ConfigStore2) scope.resolve(TypeKeys.of(ConfigStore2.class), null, null), (kotlinx.coroutines.CoroutineScope) scope.resolve(TypeKeys.of(kotlinx.coroutines.CoroutineScope.class), null, null), (AppStore) scope.resolve(TypeKeys.of(AppStore.class), null, null), (AppRepository) scope.resolve(TypeKeys.of(AppRepository.class), null, null), (ActivityLauncher) scope.resolve(TypeKeys.of(ActivityLauncher.class), null, null), (LifecycleEventDispatcher) scope.resolve(TypeKeys.of(LifecycleEventDispatcher.class), null, null), (Analytics) scope.resolve(TypeKeys.of(Analytics.class), null, null));
            case 6:
                // Each call of create builds a new instance from the resolved Context.
                return new ContextStoreImpl((Context) scope.resolve(TypeKeys.of(Context.class), null, null));
            case 7:
                return new SearchStoreImpl();
            case 8:
                return new ProfileStoreImpl();
            case 9:
                return new ErrorReporterImpl((Context) scope.resolve(TypeKeys.of(Context.class), null, null));
            case 10:
                return new BackupTargetImpl();
            // Passes registry and params on unchanged, so the other factory sees the same scope.
            case 11:
                // Same definition as the ThemeStore binding of ServiceRegistry.
                return new ComponentFactory2(13).create(registry, params);
            case 12:
                return new ResponseHandlerImpl((AppRepository) scope.resolve(TypeKeys.of(AppRepository.class), null, null));
            case 13:
                return new LocaleStoreImpl();
            case 14:
            // Kinds 14 and 19 share one definition, so both build separate IconPackLoader
            // instances from the same ten dependencies.
            case 19:
                return new IconPackLoader((dralalio.launcher.savesystem.Database) scope.resolve(TypeKeys.of(dralalio.launcher.savesystem.Database.class), null, null), (PrefsStore) scope.resolve(TypeKeys.of(PrefsStore.class), null, null), (GestureHelper) scope.resolve(TypeKeys.of(GestureHelper.class), null, null), (IconLoader) scope.resolve(TypeKeys.of(IconLoader.class), null, null), (AnyconStore) scope.resolve(TypeKeys.of(AnyconStore.class), null, null), (AnyconPackStore) scope.resolve(TypeKeys.of(AnyconPackStore.class), null, null), (StickerLoader) scope.resolve(TypeKeys.of(StickerLoader.class), null, null), (ThemeProvider) scope.resolve(TypeKeys.of(ThemeProvider.class), null, null), (AnyconSettings) scope.resolve(TypeKeys.of(AnyconSettings.class), null, null), (AnyconSource) scope.resolve(TypeKeys.of(AnyconSource.class), null, null));
            case 15:
                return new WidgetStoreImpl();
            case 16:
                return new IconPackStoreImpl();
            case 17:
                return new NotificationChannelManager((Context) scope.resolve(TypeKeys.of(Context.class), null, null), (kotlinx.coroutines.CoroutineScope) scope.resolve(TypeKeys.of(kotlinx.coroutines.CoroutineScope.class), null, null), (EmailVerifier) scope.resolve(TypeKeys.of(EmailVerifier.class), null, null));
            case 18:
                return new GridStore();
            case 20:
                // Eleven dependencies, including the SharedPreferences binding, are resolved in
                // constructor order.
                return new ItemRepository((ItemSnapshot) scope.resolve(TypeKeys.of(ItemSnapshot.class), null, null), (IconConfig) scope.resolve(TypeKeys.of(IconConfig.class), null, null), (ItemConverter) scope.resolve(TypeKeys.of(ItemConverter.class), null, null), (KeyProvider) scope.resolve(TypeKeys.of(KeyProvider.class), null, null), (WidgetSource) scope.resolve(TypeKeys.of(WidgetSource.class), null, null), (AppStore) scope.resolve(TypeKeys.of(AppStore.class), null, null), (ConfigStore2) scope.resolve(TypeKeys.of(ConfigStore2.class), null, null), (dralalio.launcher.savesystem.Database) scope.resolve(TypeKeys.of(dralalio.launcher.savesystem.Database.class), null, null), (SharedPreferences) scope.resolve(TypeKeys.of(SharedPreferences.class), null, null), (AppsProvider) scope.resolve(TypeKeys.of(AppsProvider.class), null, null), (ProviderHolder) scope.resolve(TypeKeys.of(ProviderHolder.class), null, null));
            case 21:
                // SystemFacade, RendererFactory and AlertDialogs take no constructor arguments, so
                // these kinds never read the scope.
                return new SystemFacade();
            case 22:
                return new RendererFactory();
            case 23:
                // The cast requires the ActivityLauncher binding to be an ActivityLauncherImpl, or
                // it throws.
                return new ColorPickerDialog((ActivityLauncherImpl) scope.resolve(TypeKeys.of(ActivityLauncher.class), null, null));
            // parameters.get(0) must be a SearchToolbarPresenter; if the lookup passes no
            // parameters, params is null and this case throws NullPointerException. The null
            // arguments are the same for every controller.
            case 26:
                // The presenter is per screen: whoever looks the controller up passes it, as the presenter passes itself.
                return new SearchController((SearchToolbarPresenter) parameters.get(0), (kotlinx.coroutines.CoroutineScope) scope.resolve(TypeKeys.of(kotlinx.coroutines.CoroutineScope.class), null, null), (StackNavigator) scope.resolve(TypeKeys.of(StackNavigator.class), null, null), (ScrollbarController) scope.resolve(TypeKeys.of(ScrollbarController.class), null, null), (Context) scope.resolve(TypeKeys.of(Context.class), null, null), (AppDatabase) scope.resolve(TypeKeys.of(AppDatabase.class), null, null), (Tagged) scope.resolve(TypeKeys.of(Tagged.class), null, null), null, (ErrorPolicy) scope.resolve(TypeKeys.of(ErrorPolicy.class), null, null), (ItemStore) scope.resolve(TypeKeys.of(ItemStore.class), null, null), null, null, null, null, (MetricsConfig) scope.resolve(TypeKeys.of(MetricsConfig.class), null, null), (EventHandler) scope.resolve(TypeKeys.of(EventHandler.class), null, null), (ErrorReporter) scope.resolve(TypeKeys.of(ErrorReporter.class), null, null), null, (NetworkGateway) scope.resolve(TypeKeys.of(NetworkGateway.class), null, null), null, (BadgeStore) scope.resolve(TypeKeys.of(BadgeStore.class), null, null), (ErrorScreen) scope.resolve(TypeKeys.of(ErrorScreen.class), null, null), (HelpItemFactory) scope.resolve(TypeKeys.of(HelpItemFactory.class), null, null), (Owner) scope.resolve(TypeKeys.of(Owner.class), null, null), (FeatureB) scope.resolve(TypeKeys.of(FeatureB.class), null, null), (Marker7) scope.resolve(TypeKeys.of(Marker7.class), null, null));
            // Returns the resolved object itself, constructing nothing here.
            case 27:
                // The usage tracker is the DockRepository that ServiceRegistry binds.
                return scope.resolve(TypeKeys.of(DockRepository.class), null, null);
            // Looks up by the IconCache2 key, so the result is whatever that key is bound to.
            case 28:
                // The notification store is the SettingsRepository that ServiceRegistry binds, which popups read as the IconCache2.
                return scope.resolve(TypeKeys.of(IconCache2.class), null, null);
            case 29:
                return new AlertDialogs();
            default:
                // Reached for kinds 0 to 4, 24, 25 and anything above 29; the message carries the
                // kind.
                throw new IllegalStateException("No definition for kind " + kind);
        }
    }
}
