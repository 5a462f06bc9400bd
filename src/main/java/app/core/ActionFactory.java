/*
 * Packs several unrelated callbacks into one Factory, and create(first, second) picks one by the
 * kind fixed at construction. Kinds 1 to 6 resolve each collaborator from the registry passed as
 * first, in constructor order, and build a presenter, controller or config object. Kind 0 folds a
 * coroutine context element into a shared chain, kind 7 compares two Ranked items, and kinds 8 and
 * 9 run click actions. Kind 10 and every other value open a web page from a wellbeing screen. Both
 * arguments arrive as Object, so each branch casts them and throws ClassCastException when a
 * caller passes types that do not match its kind.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import dralalio.launcher.savesystem.Database;

/**
 * An instance keeps a single behaviour for its whole life, because kind is final and create reads
 * it on every call, so callers need one instance per behaviour.
 */
public final class ActionFactory implements Factory {
	/**
	 * Selects the branch of create. Values 0 to 10 have their own cases, and any other value,
	 * negative ones included, falls through to the default branch that opens a help page.
	 */
	public final int kind;

	/**
	 * No range check is made here, so an unexpected kind shows up only later, as the default
	 * page-opening behaviour in create.
	 */
	public ActionFactory(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object create(Object first, Object second) {
		int tab = this.kind;
		switch (tab) {
		// Folds one context element into the chain and returns the same chain, so repeated calls
		// can thread it through a sequence of elements. Elements that are not thread-context
		// elements leave it untouched.
		case 0: {
			Chain chain = (Chain) first;
			kotlin.coroutines.CoroutineContext.Element component = (kotlin.coroutines.CoroutineContext.Element) second;
			// For example, folding elements A then B where only B is a ThreadContextElement leaves
			// index at 1, with B's value and B itself in slot 0 of the two arrays.
			if (component instanceof kotlinx.coroutines.ThreadContextElement) {
				kotlinx.coroutines.ThreadContextElement provider = (kotlinx.coroutines.ThreadContextElement) component;
				// The value is read from chain.source before the slot is claimed, so if the update
				// throws, index has not moved and values and providers stay aligned.
				Object value = provider.updateThreadContext(chain.source);
				int index = chain.index;
				// values and providers must have a free slot at chain.index, or this store throws
				// ArrayIndexOutOfBoundsException before index or providers change.
				chain.values[index] = value;
				chain.index = index + 1;
				// The provider is stored at the same index as its value, so entry i of providers
				// is always the element that produced entry i of values.
				chain.providers[index] = provider;
			}
			return chain;
		}
		// Builds a ScreenPresenter. Each resolve call passes null for both extra arguments, and
		// the collaborators are resolved in the same order the constructor takes them, so the two
		// lists line up position by position.
		case 1: {
			KoinRegistry registry = (KoinRegistry) first;
			Parameters parameters = (Parameters) second;
			// Loads the presenter's static state before its dependencies are resolved
			Object placeholder = ScreenPresenter.placeholder;
			Context context = (Context) registry.resolve(
					TypeKeys.of(Context.class), null, null);
			kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) registry.resolve(
					TypeKeys.of(kotlinx.coroutines.CoroutineScope.class), null, null);
			SharedPreferences preferences = (SharedPreferences) registry.resolve(
					TypeKeys.of(SharedPreferences.class), null, null);
			AppRepository appRepository = (AppRepository) registry.resolve(
					TypeKeys.of(AppRepository.class), null, null);
			ManagedProfileController profileController = (ManagedProfileController) registry
					.resolve(TypeKeys.of(ManagedProfileController.class),
							null, null);
			CoroutineScopeHolder scopeHolder = (CoroutineScopeHolder) registry.resolve(
					TypeKeys.of(CoroutineScopeHolder.class), null,
					null);
			AccentProvider accentProvider = (AccentProvider) registry.resolve(
					TypeKeys.of(AccentProvider.class), null, null);
			ShortcutCoordinator shortcutCoordinator = (ShortcutCoordinator) registry.resolve(
					TypeKeys.of(ShortcutCoordinator.class), null,
					null);
			DrawerState drawerState = (DrawerState) registry.resolve(
					TypeKeys.of(DrawerState.class), null, null);
			ErrorReporter errorReporter = (ErrorReporter) registry.resolve(
					TypeKeys.of(ErrorReporter.class), null, null);
			MetricsConfig metricsConfig = (MetricsConfig) registry.resolve(
					TypeKeys.of(MetricsConfig.class), null, null);
			Logger logger = (Logger) registry.resolve(TypeKeys.of(Logger.class),
					null, null);
			ErrorPolicy errorPolicy = (ErrorPolicy) registry.resolve(
					TypeKeys.of(ErrorPolicy.class), null, null);
			ModelType24 model = (ModelType24) registry.resolve(
					TypeKeys.of(ModelType24.class), null, null);
			PopupHost popupHost = (PopupHost) registry.resolve(
					TypeKeys.of(PopupHost.class), null, null);
			EventHandler eventHandler = (EventHandler) registry.resolve(
					TypeKeys.of(EventHandler.class), null, null);
			ActionStateListener actionStateListener = (ActionStateListener) registry.resolve(
					TypeKeys.of(ActionStateListener.class), null,
					null);
			ClockStore clockStore = (ClockStore) registry.resolve(
					TypeKeys.of(ClockStore.class), null, null);
			FolderController folderController = (FolderController) registry.resolve(
					TypeKeys.of(FolderController.class), null, null);
			ItemStore itemStore = (ItemStore) registry.resolve(
					TypeKeys.of(ItemStore.class), null, null);
			RecentAppsController recentAppsController = (RecentAppsController) registry
					.resolve(TypeKeys.of(RecentAppsController.class),
							null, null);
			Tracker tracker = (Tracker) registry.resolve(TypeKeys.of(Tracker.class),
					null, null);
			// The last constructor argument is not resolved here. Instead, a RegistryLookup over
			// this registry with the tag 9 is wrapped in a LazyProvider and handed over. Cases 5
			// and 6 do the same with tags 10 and 11.
			RegistryLookup lookup = new RegistryLookup(registry, 9);
			LazyProvider lazyProvider = new LazyProvider(lookup);
			// There are 22 resolved collaborators, followed by the lazy provider in the final
			// position.
			return new ScreenPresenter(context, scope, preferences, appRepository,
					profileController, scopeHolder, accentProvider,
					shortcutCoordinator, drawerState, errorReporter,
					metricsConfig, logger, errorPolicy, model, popupHost,
					eventHandler, actionStateListener, clockStore,
					folderController, itemStore, recentAppsController, tracker,
					lazyProvider);
		}
		// Builds an OnboardingController from 23 collaborators, each resolved once from the
		// registry, with null extra arguments, and passed on in exactly the order they are
		// resolved.
		case 2: {
			KoinRegistry registry = (KoinRegistry) first;
			Parameters parameters = (Parameters) second;
			StackNavigator navigator = (StackNavigator) registry.resolve(
					TypeKeys.of(StackNavigator.class), null, null);
			kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) registry.resolve(
					TypeKeys.of(kotlinx.coroutines.CoroutineScope.class), null, null);
			SharedPreferences preferences = (SharedPreferences) registry.resolve(
					TypeKeys.of(SharedPreferences.class), null, null);
			Tagged tagged = (Tagged) registry.resolve(TypeKeys.of(Tagged.class),
					null, null);
			AppRepository appRepository = (AppRepository) registry.resolve(
					TypeKeys.of(AppRepository.class), null, null);
			BadgeStore badgeStore = (BadgeStore) registry.resolve(
					TypeKeys.of(BadgeStore.class), null, null);
			ClockStore clockStore = (ClockStore) registry.resolve(
					TypeKeys.of(ClockStore.class), null, null);
			ThemeProvider themeProvider = (ThemeProvider) registry.resolve(
					TypeKeys.of(ThemeProvider.class), null, null);
			ListSorter listSorter = (ListSorter) registry.resolve(
					TypeKeys.of(ListSorter.class), null, null);
			IconCache2 iconCache = (IconCache2) registry.resolve(
					TypeKeys.of(IconCache2.class), null, null);
			WidgetHost widgetHost = (WidgetHost) registry.resolve(
					TypeKeys.of(WidgetHost.class), null, null);
			SecondaryItem secondaryItem = (SecondaryItem) registry.resolve(
					TypeKeys.of(SecondaryItem.class), null, null);
			Launcher launcher = (Launcher) registry.resolve(
					TypeKeys.of(Launcher.class), null, null);
			TimeFormatter timeFormatter = (TimeFormatter) registry.resolve(
					TypeKeys.of(TimeFormatter.class), null, null);
			AppUsageInfo mode = (AppUsageInfo) registry.resolve(TypeKeys.of(AppUsageInfo.class),
					null, null);
			InsetsMarker insetsMarker = (InsetsMarker) registry.resolve(
					TypeKeys.of(InsetsMarker.class), null, null);
			ConfigSource configSource = (ConfigSource) registry.resolve(
					TypeKeys.of(ConfigSource.class), null, null);
			PermissionChecker permissionChecker = (PermissionChecker) registry.resolve(
					TypeKeys.of(PermissionChecker.class), null, null);
			ItemStore itemStore = (ItemStore) registry.resolve(
					TypeKeys.of(ItemStore.class), null, null);
			Haptics haptics = (Haptics) registry.resolve(TypeKeys.of(Haptics.class),
					null, null);
			Marker7 marker = (Marker7) registry.resolve(TypeKeys.of(Marker7.class),
					null, null);
			ErrorPolicy errorPolicy = (ErrorPolicy) registry.resolve(
					TypeKeys.of(ErrorPolicy.class), null, null);
			AlertDialogs alertDialogs = (AlertDialogs) registry.resolve(
					TypeKeys.of(AlertDialogs.class), null, null);
			// The local named mode is the AppUsageInfo instance and goes into the fifteenth
			// parameter position.
			return new OnboardingController(navigator, scope, preferences,
					tagged, appRepository, badgeStore, clockStore,
					themeProvider, listSorter, iconCache, widgetHost,
					secondaryItem, launcher, timeFormatter, mode, insetsMarker,
					configSource, permissionChecker, itemStore, haptics, marker,
					errorPolicy, alertDialogs);
		}
		// Builds an ItemQueryController. FavoritesSource is resolved but not passed on, so this
		// factory still needs that binding in the registry even though the controller does not
		// receive it.
		case 3: {
			KoinRegistry registry = (KoinRegistry) first;
			Parameters parameters = (Parameters) second;
			AppRepository appRepository = (AppRepository) registry.resolve(
					TypeKeys.of(AppRepository.class), null, null);
			SharedPreferences preferences = (SharedPreferences) registry.resolve(
					TypeKeys.of(SharedPreferences.class), null, null);
			ItemStore itemStore = (ItemStore) registry.resolve(
					TypeKeys.of(ItemStore.class), null, null);
			FavoritesSource favoritesSource = (FavoritesSource) registry.resolve(
					TypeKeys.of(FavoritesSource.class), null, null);
			kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) registry.resolve(
					TypeKeys.of(kotlinx.coroutines.CoroutineScope.class), null, null);
			Query query = (Query) registry.resolve(TypeKeys.of(Query.class),
					null, null);
			BadgeStore badgeStore = (BadgeStore) registry.resolve(
					TypeKeys.of(BadgeStore.class), null, null);
			ClockStore clockStore = (ClockStore) registry.resolve(
					TypeKeys.of(ClockStore.class), null, null);
			Database database = (Database) registry.resolve(
					TypeKeys.of(Database.class), null, null);
			MetricsConfig metricsConfig = (MetricsConfig) registry.resolve(
					TypeKeys.of(MetricsConfig.class), null, null);
			// Nine of the ten resolved objects are passed on, in their resolution order with the
			// favorites source left out.
			return new ItemQueryController(
					appRepository, preferences, itemStore, scope, query,
					badgeStore, clockStore, database, metricsConfig);
		}
		// Builds an IconSyncManager from 24 collaborators. Each is resolved with null extra
		// arguments and then passed in the same order, so adding or removing a dependency means
		// editing both the resolve list and the constructor call in step.
		case 4: {
			KoinRegistry registry = (KoinRegistry) first;
			Parameters parameters = (Parameters) second;
			DrawableProvider drawableProvider = (DrawableProvider) registry.resolve(
					TypeKeys.of(DrawableProvider.class), null, null);
			IconSource iconSource = (IconSource) registry.resolve(
					TypeKeys.of(IconSource.class), null, null);
			Messenger messenger = (Messenger) registry.resolve(
					TypeKeys.of(Messenger.class), null, null);
			Pager pager = (Pager) registry.resolve(TypeKeys.of(Pager.class),
					null, null);
			Notifier notifier = (Notifier) registry.resolve(
					TypeKeys.of(Notifier.class), null, null);
			HomeController homeController = (HomeController) registry.resolve(
					TypeKeys.of(HomeController.class), null, null);
			AppRepository appRepository = (AppRepository) registry.resolve(
					TypeKeys.of(AppRepository.class), null, null);
			ErrorPolicy errorPolicy = (ErrorPolicy) registry.resolve(
					TypeKeys.of(ErrorPolicy.class), null, null);
			BadgeStore badgeStore = (BadgeStore) registry.resolve(
					TypeKeys.of(BadgeStore.class), null, null);
			ClockStore clockStore = (ClockStore) registry.resolve(
					TypeKeys.of(ClockStore.class), null, null);
			kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) registry.resolve(
					TypeKeys.of(kotlinx.coroutines.CoroutineScope.class), null, null);
			IconPackInfo iconPackInfo = (IconPackInfo) registry.resolve(
					TypeKeys.of(IconPackInfo.class), null, null);
			SharedPreferences preferences = (SharedPreferences) registry.resolve(
					TypeKeys.of(SharedPreferences.class), null, null);
			Updater updater = (Updater) registry.resolve(TypeKeys.of(Updater.class),
					null, null);
			Cleaner cleaner = (Cleaner) registry.resolve(TypeKeys.of(Cleaner.class),
					null, null);
			EmptyMarker emptyMarker = (EmptyMarker) registry.resolve(
					TypeKeys.of(EmptyMarker.class), null, null);
			ErrorReporter errorReporter = (ErrorReporter) registry.resolve(
					TypeKeys.of(ErrorReporter.class), null, null);
			IconPackState iconPackState = (IconPackState) registry.resolve(
					TypeKeys.of(IconPackState.class), null, null);
			Cache cache = (Cache) registry.resolve(TypeKeys.of(Cache.class),
					null, null);
			ResolverService resolverService = (ResolverService) registry.resolve(
					TypeKeys.of(ResolverService.class), null, null);
			NetworkGateway networkGateway = (NetworkGateway) registry.resolve(
					TypeKeys.of(NetworkGateway.class), null, null);
			RouteStore routeStore = (RouteStore) registry.resolve(
					TypeKeys.of(RouteStore.class), null, null);
			ThemeConfigStore themeConfigStore = (ThemeConfigStore) registry.resolve(
					TypeKeys.of(ThemeConfigStore.class), null, null);
			AppIndex appIndex = (AppIndex) registry.resolve(
					TypeKeys.of(AppIndex.class), null, null);
			return new IconSyncManager(drawableProvider, iconSource, messenger,
					pager, notifier, homeController, appRepository, errorPolicy,
					badgeStore, clockStore, scope, iconPackInfo, preferences,
					updater, cleaner, emptyMarker, errorReporter, iconPackState,
					cache, resolverService, networkGateway, routeStore,
					themeConfigStore, appIndex);
		}
		// Builds an IconEditorNavigator. Here the lazy provider is created before any resolve
		// call, because it is the constructor's first argument, rather than last as in case 1.
		case 5: {
			KoinRegistry registry = (KoinRegistry) first;
			Parameters parameters = (Parameters) second;
			// Tag 10 is specific to this branch. Kinds 1 and 6 build the same kind of lookup with
			// tags 9 and 11.
			RegistryLookup lookup = new RegistryLookup(registry, 10);
			LazyProvider lazyProvider = new LazyProvider(lookup);
			DrawableProvider drawableProvider = (DrawableProvider) registry.resolve(
					TypeKeys.of(DrawableProvider.class), null, null);
			IconSource iconSource = (IconSource) registry.resolve(
					TypeKeys.of(IconSource.class), null, null);
			Messenger messenger = (Messenger) registry.resolve(
					TypeKeys.of(Messenger.class), null, null);
			Downloader downloader = (Downloader) registry.resolve(
					TypeKeys.of(Downloader.class), null, null);
			Pager pager = (Pager) registry.resolve(TypeKeys.of(Pager.class),
					null, null);
			IconLoader iconLoader = (IconLoader) registry.resolve(
					TypeKeys.of(IconLoader.class), null, null);
			AppRepository appRepository = (AppRepository) registry.resolve(
					TypeKeys.of(AppRepository.class), null, null);
			BadgeStore badgeStore = (BadgeStore) registry.resolve(
					TypeKeys.of(BadgeStore.class), null, null);
			ClockStore clockStore = (ClockStore) registry.resolve(
					TypeKeys.of(ClockStore.class), null, null);
			Wallpaper wallpaper = (Wallpaper) registry.resolve(
					TypeKeys.of(Wallpaper.class), null, null);
			kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) registry.resolve(
					TypeKeys.of(kotlinx.coroutines.CoroutineScope.class), null, null);
			ErrorReporter errorReporter = (ErrorReporter) registry.resolve(
					TypeKeys.of(ErrorReporter.class), null, null);
			IconPackState iconPackState = (IconPackState) registry.resolve(
					TypeKeys.of(IconPackState.class), null, null);
			// After the lazy provider come 13 resolved collaborators, in resolution order.
			return new IconEditorNavigator(lazyProvider, drawableProvider,
					iconSource, messenger, downloader, pager, iconLoader,
					appRepository, badgeStore, clockStore, wallpaper, scope,
					errorReporter, iconPackState);
		}
		// Builds a ConfigSource from ten resolved collaborators and one lazy provider.
		case 6: {
			KoinRegistry registry = (KoinRegistry) first;
			Parameters parameters = (Parameters) second;
			Context context = (Context) registry.resolve(
					TypeKeys.of(Context.class), null, null);
			Tagged tagged = (Tagged) registry.resolve(TypeKeys.of(Tagged.class),
					null, null);
			BadgeStore badgeStore = (BadgeStore) registry.resolve(
					TypeKeys.of(BadgeStore.class), null, null);
			PopupFactory popupFactory = (PopupFactory) registry.resolve(
					TypeKeys.of(PopupFactory.class), null, null);
			FavoritesState favoritesState = (FavoritesState) registry.resolve(
					TypeKeys.of(FavoritesState.class), null, null);
			AppRepository appRepository = (AppRepository) registry.resolve(
					TypeKeys.of(AppRepository.class), null, null);
			ClockStore clockStore = (ClockStore) registry.resolve(
					TypeKeys.of(ClockStore.class), null, null);
			// The lazy provider is built between clockStore and errorReporter, which matches its
			// eighth position in the ConfigSource constructor, so the construction order mirrors
			// the argument order.
			RegistryLookup lookup = new RegistryLookup(registry, 11);
			LazyProvider lazyProvider = new LazyProvider(lookup);
			ErrorReporter errorReporter = (ErrorReporter) registry.resolve(
					TypeKeys.of(ErrorReporter.class), null, null);
			Palette palette = (Palette) registry.resolve(TypeKeys.of(Palette.class),
					null, null);
			AppIndex appIndex = (AppIndex) registry.resolve(
					TypeKeys.of(AppIndex.class), null, null);
			return new ConfigSource(context, tagged, badgeStore, popupFactory,
					favoritesState, appRepository, clockStore, lazyProvider,
					errorReporter, palette, appIndex);
		}
		case 7: {
			// Orders by rank, highest first
			Ranked left = (Ranked) first;
			// Example: left.rank 3 and second rank 5 give 5 - 3 = 2, which is positive, so first
			// sorts after second. Swapping the two arguments gives -2. Equal ranks give 0 and keep
			// their relative order only if the sort is stable.
			return ((Ranked) second).rank - left.rank;
		}
		case 8: {
			View view = (View) first;
			// Runs a menu item's action against the clicked view.
			MenuItem2 item = (MenuItem2) second;
			ObjectFunction callback = item.callback;
			// An item without a callback is a no-op. The branch still returns UnitResult.value
			// rather than signalling that nothing ran.
			if (callback != null) {
				callback.apply(view);
			}
			return UnitResult.value;
		}
		case 9: {
			View view = (View) first;
			((ActionRow) second).onClick.invoke();
			return UnitResult.value;
		}
		case 10: {
			// first must be a WellbeingScreen, and its activity is the Context that starts the
			// VIEW intent. The clicked view in second is only cast here.
			ActivityHolder holder = (WellbeingScreen) first;
			View view = (View) second;
			// The page address is fixed in code, so changing the destination means editing this
			// string.
			Uri uri = Uri
					.parse("https://help.example/article/178-digital-wellbeing-results");
			// The last argument, the source view, is null. Any handling for a missing viewer is left to
			// IntentLauncher.startActivity.
			IntentLauncher.startActivity(
					new Intent("android.intent.action.VIEW", uri),
					(Context) holder.activity, null);
			return UnitResult.value;
		}
		// Reached for kind 11 and for any other value outside 0 to 10. It behaves exactly like
		// kind 10 except for the page it opens.
		default: {
			ActivityHolder holder = (WellbeingScreen) first;
			View view = (View) second;
			Uri uri = Uri
					.parse("https://help.example/article/177-digital-wellbeing-initiative-what-changes");
			// Like kind 10, this passes null as the source view and returns UnitResult.value
			// however the launch turns out.
			IntentLauncher.startActivity(new Intent(
					"android.intent.action.VIEW", uri), (Context) holder.activity, null);
			return UnitResult.value;
		}
		}
	}
}
