package app.core;

import static app.core.ScreenBindings.add;
import static app.core.ScreenBindings.get;

import android.content.Context;
import android.graphics.drawable.Drawable;


import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Part of {@link ScreenBindings}: definitions for keys that no module declaration binds. */
final class DataBindings {

    private DataBindings() {
    }

    static void bind(Registry registry) {
        // The weather line's forecast, loaded from the weather host the settings name and kept for 30 minutes.
        add(registry, WeatherStore.class, (r, p) -> new WeatherStore(new ActiveNetworkMonitor(get(r, Context.class)), 1_800_000L,
                new WeatherClient(get(r, Context.class), get(r, android.content.SharedPreferences.class), get(r, WeatherRepository.class))::load));
        // The observers the clock formatter registers with.
        add(registry, InsetsMarkerImpl.class, (r, p) -> new InsetsMarkerImpl());
        // The item repository starts from the stored app and shortcut rows.
        add(registry, ItemSnapshot.class, (r, p) -> AppListSync.snapshot(get(r, dralalio.launcher.savesystem.Database.class), get(r, Defaults2.class), get(r, ItemConverter.class)));
        // The app list's sync, which the launcher-apps wrapper's package changes go to.
        add(registry, AppListSync.class, (r, p) -> new AppListSync(new LauncherEnv(get(r, Context.class), get(r, ErrorPolicy.class),
                get(r, ModelType24.class), get(r, Marker2.class), get(r, dralalio.launcher.savesystem.Database.class), get(r, Defaults2.class),
                get(r, HomeController.class), get(r, BadgeStore.class)), get(r, Context2.class)));
        // The process-wide shared repository, made once from the application context.
        add(registry, Repository.class, (r, p) -> new SwitchTask(9, get(r, Context.class)).getValue2());
        // Nothing calls a member of these; the editor scope, result cache and launcher-apps wrapper only keep them.
        add(registry, ResultSource.class, (r, p) -> new ResultSource() {
        });
        add(registry, ChangeRouter.class, (r, p) -> new ChangeRouter() {
        });
        // The icon editor only keeps its icon source and nothing calls one: a source that handles no request.
        add(registry, IconSource.class, (r, p) -> new IconSource() {
            public Object resolve(ResourceRequest request) { return null; }
            public boolean canHandle(AbstractIconItem request) { return false; }
            public Object loadIcon(Context context, AbstractIconItem request, IconProvider defaultIcon, int themeColor, boolean showDrawable, Continuation c) { return null; }
            public String getName() { return null; }
            public Object fetchThumbnail(ActivityQuery query, IconProvider setDrawable, int resId, boolean load, app.core.Continuation c) { return null; }
            public Object applyBadge(BadgeInfo badgeOptions, Drawable drawable, int themeColor, boolean load, Continuation c) { return null; }
            public boolean isCached() { return false; }
            public boolean isVisible() { return false; }
        });
        // The item repository the Marker2 definition makes.
        add(registry, HostComponent.class, (r, p) -> get(r, Marker2.class));
        // The account backend the ActivityHandle definition makes.
        add(registry, AccountService.class, (r, p) -> get(r, ActivityHandle.class));
        // The launcher activities' lifecycle events, as the container's activity launcher carries them.
        add(registry, LifecycleEventDispatcher.class, (r, p) -> get(r, ActivityLauncher.class).state);
        // Nothing calls a member of PackageTracker; the launcher-apps wrapper only keeps it.
        add(registry, PackageTracker.class, (r, p) -> new PackageTracker() {
        });
        add(registry, LauncherModel.class, (r, p) -> new LauncherModel());
        // The item repository's shortcut items, from stored rows and saved specs.
        add(registry, ItemConverter.class, (r, p) -> new ShortcutItemConverter(get(r, RetryPolicy.class), get(r, Reporter.class), get(r, RequestHandler.class)));
        add(registry, Reporter.class, (r, p) -> new StoredShortcutIcons(get(r, Context.class), get(r, dralalio.launcher.savesystem.Database.class)));
        // Kind-6 ids are the launcher's own actions (LauncherShortcutAction, not in the build yet): none is found by id until it is.
        add(registry, WidgetSource.class, (r, p) -> (WidgetSource) id -> null);
        // Nothing calls a member of DataProvider; the item repository's rate limiter and its holder only keep it.
        add(registry, DataProvider.class, (r, p) -> new DataProvider() {
        });
        add(registry, ProviderHolder.class, (r, p) -> new ProviderHolder(get(r, DataProvider.class)));
        // What app entries built outside the item store are made with: the items' retry policy and the error reporter.
        add(registry, LoaderOptions.class, (r, p) -> new LoaderOptions(get(r, RetryPolicy.class), get(r, ErrorReporter.class)));
        // The wallpaper choice the icon editor keeps, as the wallpaper store holds it.
        add(registry, Wallpaper.class, (r, p) -> (Wallpaper) get(r, WallpaperStore.class));
        // The theme palette as it is at lookup (kind 2: each lookup reads the theme manager again).
        registry.add(new BindingAction(new Binding(TypeKeys.of(dralalio.launcher.theming.ColorPalette.class),
                (Function2<Object, Object, Object>) (r, p) -> get(r, dralalio.launcher.theming.ThemeManager.class).getPalette(), 2)));
        // The launcher's own notifications (ServiceFactory 10 builds the main presenter, now bound under its own key).
        add(registry, NotificationPoster.class, (r, p) -> new NotificationPoster(get(r, Context.class)));
        // Nothing calls a member of these; the integration settings, widget host manager, retriever and appearance controller only keep them.
        add(registry, SetClockSource.class, (r, p) -> new SetClockSource() {
        });
        add(registry, WidgetSessionFactory.class, (r, p) -> new WidgetSessionFactory() {
        });
        add(registry, Carrier.class, (r, p) -> new Carrier() {
        });
        add(registry, TransitionStore.class, (r, p) -> new TransitionStore() {
        });
        // The daily database cleanup, which the Application starts.
        add(registry, DatabaseCleaner.class, (r, p) -> new DatabaseCleaner(get(r, dralalio.launcher.savesystem.Database.class), get(r, android.content.SharedPreferences.class)));
        // What the settings migration's label refresh is made with.
        add(registry, AppDependencies.class, (r, p) -> new AppDependencies(get(r, kotlinx.coroutines.CoroutineScope.class),
                get(r, android.content.SharedPreferences.class), get(r, dralalio.launcher.savesystem.Database.class), get(r, Defaults2.class),
                get(r, CallbackRegistry.class), get(r, ErrorPolicy.class), get(r, Marker2.class), get(r, ModelType24.class),
                get(r, Validator.class), get(r, Context.class).getPackageManager()));
        // The integration settings' date and time formatter: the clock's.
        add(registry, DateTimeManager.class, (r, p) -> (DateTimeManager) get(r, TimeFormatter.class));
    }
}
