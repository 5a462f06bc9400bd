/*
 * Builds one of thirty component types, chosen by the integer given to the constructor, and pulls
 * every constructor argument from a Resolver passed into create. The constructor stores the kind,
 * and create switches on it. Kinds 0 through 28 each have their own branch, and any other value,
 * negative ones included, falls to the default branch, which builds an EmailVerifier. Every branch
 * follows the same path: cast the scope to Resolver, look up each dependency under the key
 * ReflectionHolder.keyOf returns for its class, then cast the results and pass them to the
 * constructor by position. The factory holds no state besides the kind, and each create call runs
 * a constructor with new.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;
import dralalio.launcher.theming.ThemeManager;
import java.time.Clock;

/**
 * Builds the component selected by {@link #kind}, resolving each constructor dependency from the given resolver.
 */
public final class ComponentFactory2 implements Factory {
   /**
    * Set once in the constructor and never reassigned, so a given factory instance always runs the
    * same branch of create. No range check is made: for example, 29 or -1 selects the default
    * branch and produces an EmailVerifier.
    */
   public final int kind;

   /**
    * Stores the kind as given, with no validation. For example, new ComponentFactory2(6) yields a
    * new ContextHolder2 from every later create call.
    */
   public ComponentFactory2(int i) {
      this.kind = i;
   }

   /**
    * Both arguments arrive as Object and are cast at the top of each branch. A scope that is not a
    * Resolver fails with ClassCastException. A non-null parameters value that is not a Parameters
    * fails the same way, while null passes the cast and is never read afterwards.
    */
   @Override
   public final Object create(Object scope, Object parameters) {
      // Every branch ends in a return, so no case falls through and control never leaves the
      // switch. Because the int switch has a default, every possible kind value is handled.
      switch (kind) {
         case 0: {
            // Each case body sits in its own braces, so the locals resolver and binding can be
            // declared again in every branch without clashing.
            Resolver resolver = (Resolver) scope;
            Parameters binding = (Parameters) parameters;
            // Lookups run one after another, before anything is constructed. If a lookup throws,
            // the keys after it are not requested and no component is built.
            Object context = resolver.resolve(ReflectionHolder.keyOf(Context.class), null, null);
            Object preferences = resolver.resolve(ReflectionHolder.keyOf(SharedPreferences.class), null, null);
            Object systemMarker = resolver.resolve(ReflectionHolder.keyOf(InsetsMarker.class), null, null);
            Object context2 = resolver.resolve(ReflectionHolder.keyOf(Context2.class), null, null);
            // The casts run only here, after all four lookups. A resolved value of the wrong type
            // fails with ClassCastException at this point, while a null passes every cast and
            // reaches the SettingsRepository constructor as null.
            return new SettingsRepository((Context) context, (SharedPreferences) preferences, (InsetsMarker) systemMarker, (Context2) context2);
         }
         case 1: {
            Resolver resolver = (Resolver) scope;
            Parameters binding = (Parameters) parameters;
            // Emitter is also the first dependency of kind 2, and Helper3 is requested again by
            // kind 23, so both share these keys with those branches.
            Object emitter = resolver.resolve(ReflectionHolder.keyOf(Emitter.class), null, null);
            Object helper = resolver.resolve(ReflectionHolder.keyOf(Helper3.class), null, null);
            Object messenger = resolver.resolve(ReflectionHolder.keyOf(Messenger.class), null, null);
            // Arguments are matched to constructor parameters only by their position in this list,
            // not by the order of the lookups above.
            return new ThemeRepository((Emitter) emitter, (Helper3) helper, (Messenger) messenger);
         }
         case 2: {
            Resolver resolver = (Resolver) scope;
            Parameters binding = (Parameters) parameters;
            // One of the smallest recipes: two lookups, Emitter and then Filter, passed to
            // IconRepository in that order.
            Object emitter = resolver.resolve(ReflectionHolder.keyOf(Emitter.class), null, null);
            Object filter = resolver.resolve(ReflectionHolder.keyOf(Filter.class), null, null);
            return new IconRepository((Emitter) emitter, (Filter) filter);
         }
         case 3: {
            Resolver resolver = (Resolver) scope;
            Parameters binding = (Parameters) parameters;
            Object layoutBounds = resolver.resolve(ReflectionHolder.keyOf(LayoutBounds.class), null, null);
            // The local callbackTarget holds the AppStore lookup. Its name does not reflect its
            // type, here and in the other branches that use it.
            Object callbackTarget = resolver.resolve(ReflectionHolder.keyOf(AppStore.class), null, null);
            // LayoutBounds and AppStore are resolved under the same keys as in several other
            // branches. A change to how either is bound affects every component that requests it
            // here.
            return new LayoutRepository((LayoutBounds) layoutBounds, (AppStore) callbackTarget);
         }
         case 4: {
            Resolver resolver = (Resolver) scope;
            Parameters binding = (Parameters) parameters;
            // Eight dependencies, the most of the first few branches. Context2 is requested before
            // Context here, the reverse of the order in kind 0, but only the argument list below
            // decides which parameter receives each value.
            Object overlayController = resolver.resolve(ReflectionHolder.keyOf(OverlayController.class), null, null);
            Object context2 = resolver.resolve(ReflectionHolder.keyOf(Context2.class), null, null);
            Object preferences = resolver.resolve(ReflectionHolder.keyOf(SharedPreferences.class), null, null);
            Object context = resolver.resolve(ReflectionHolder.keyOf(Context.class), null, null);
            Object accountStore = resolver.resolve(ReflectionHolder.keyOf(AccountStore.class), null, null);
            Object callbackTarget = resolver.resolve(ReflectionHolder.keyOf(AppStore.class), null, null);
            Object invoker = resolver.resolve(ReflectionHolder.keyOf(Invoker.class), null, null);
            Object sender = resolver.resolve(ReflectionHolder.keyOf(Sender0.class), null, null);
            // Several locals are named after something other than their key, such as
            // callbackTarget for AppStore and sender for Sender0. Check the keyOf call on each
            // line, not the variable name, before moving an argument.
            return new EmailApiImpl((OverlayController) overlayController, (Context2) context2, (SharedPreferences) preferences, (Context) context, (AccountStore) accountStore, (AppStore) callbackTarget, (Invoker) invoker, (Sender0) sender);
         }
         case 5: {
            Resolver resolver = (Resolver) scope;
            Parameters binding = (Parameters) parameters;
            Object context2 = resolver.resolve(ReflectionHolder.keyOf(Context2.class), null, null);
            Object context = resolver.resolve(ReflectionHolder.keyOf(Context.class), null, null);
            // The local widget holds the AnalyticsTracker lookup. Kind 14 and the default branch
            // also request AnalyticsTracker.
            Object widget = resolver.resolve(ReflectionHolder.keyOf(AnalyticsTracker.class), null, null);
            return new BillingRepository((Context2) context2, (Context) context, (AnalyticsTracker) widget);
         }
         case 6: {
            Resolver resolver = (Resolver) scope;
            Parameters binding = (Parameters) parameters;
            // The only dependency is the Context lookup, so this kind needs nothing else bound in
            // the resolver.
            Object context = resolver.resolve(ReflectionHolder.keyOf(Context.class), null, null);
            return new ContextHolder2((Context) context);
         }
         case 7: {
            Resolver resolver = (Resolver) scope;
            Parameters binding = (Parameters) parameters;
            Object context2 = resolver.resolve(ReflectionHolder.keyOf(Context2.class), null, null);
            Object search = resolver.resolve(ReflectionHolder.keyOf(Search.class), null, null);
            // Sender0 is the same key kind 4 requests, and LayoutBounds is shared with kinds 3 and
            // 9.
            Object sender = resolver.resolve(ReflectionHolder.keyOf(Sender0.class), null, null);
            Object picker = resolver.resolve(ReflectionHolder.keyOf(Picker.class), null, null);
            Object layoutBounds = resolver.resolve(ReflectionHolder.keyOf(LayoutBounds.class), null, null);
            Object syncListener = resolver.resolve(ReflectionHolder.keyOf(SyncListener.class), null, null);
            // Six arguments, passed in exactly the order they were resolved.
            return new SyncRepository((Context2) context2, (Search) search, (Sender0) sender, (Picker) picker, (LayoutBounds) layoutBounds, (SyncListener) syncListener);
         }
         case 8: {
            Resolver resolver = (Resolver) scope;
            Parameters binding = (Parameters) parameters;
            Search search = (Search) resolver.resolve(ReflectionHolder.keyOf(Search.class), null, null);
            return new ClockHelper();
         }
         case 9: {
            Resolver resolver = (Resolver) scope;
            Parameters binding = (Parameters) parameters;
            // Context, Search, LayoutBounds and EventHandler are resolved in this order and passed
            // to WeatherRepository in the same order.
            Object context = resolver.resolve(ReflectionHolder.keyOf(Context.class), null, null);
            Object search = resolver.resolve(ReflectionHolder.keyOf(Search.class), null, null);
            Object layoutBounds = resolver.resolve(ReflectionHolder.keyOf(LayoutBounds.class), null, null);
            Object eventHandler = resolver.resolve(ReflectionHolder.keyOf(EventHandler.class), null, null);
            return new WeatherRepository((Context) context, (Search) search, (LayoutBounds) layoutBounds, (EventHandler) eventHandler);
         }
         case 10: {
            Resolver resolver = (Resolver) scope;
            Parameters binding = (Parameters) parameters;
            // AppConfig is requested first here; kinds 24 and 28 also request it.
            Object config = resolver.resolve(ReflectionHolder.keyOf(AppConfig.class), null, null);
            Object callbackTarget = resolver.resolve(ReflectionHolder.keyOf(AppStore.class), null, null);
            Object preferences = resolver.resolve(ReflectionHolder.keyOf(SharedPreferences.class), null, null);
            Object broadcaster = resolver.resolve(ReflectionHolder.keyOf(BadgeStore.class), null, null);
            Object storage3 = resolver.resolve(ReflectionHolder.keyOf(ConfigStore2.class), null, null);
            Object layoutManager = resolver.resolve(ReflectionHolder.keyOf(AppRepository.class), null, null);
            Object widget = resolver.resolve(ReflectionHolder.keyOf(Marker7.class), null, null);
            Object syncManager = resolver.resolve(ReflectionHolder.keyOf(SavedState.class), null, null);
            // The local named layoutBounds holds the java.time.Clock lookup, not a LayoutBounds,
            // and becomes the ninth argument of OnboardingManager.
            Object layoutBounds = resolver.resolve(ReflectionHolder.keyOf(Clock.class), null, null);
            // Nine dependencies, passed in the same order they were resolved. AppConfig, ConfigStore2
            // and SavedState are requested only by a few branches, so a missing binding for them
            // fails only when this kind is created.
            return new OnboardingManager((AppConfig) config, (AppStore) callbackTarget, (SharedPreferences) preferences, (BadgeStore) broadcaster, (ConfigStore2) storage3, (AppRepository) layoutManager, (Marker7) widget, (SavedState) syncManager, (Clock) layoutBounds);
         }
         case 11: {
            Resolver resolver = (Resolver) scope;
            Parameters binding = (Parameters) parameters;
            Object context2 = resolver.resolve(ReflectionHolder.keyOf(Context2.class), null, null);
            Object context = resolver.resolve(ReflectionHolder.keyOf(Context.class), null, null);
            Object preferences = resolver.resolve(ReflectionHolder.keyOf(SharedPreferences.class), null, null);
            // The value stored under the ActivityLauncher key is cast to ActivityLauncher here.
            // Kind 14 casts the value from the same key to the narrower ActivityLauncherImpl.
            Object systemMarker = resolver.resolve(ReflectionHolder.keyOf(ActivityLauncher.class), null, null);
            Object broadcaster = resolver.resolve(ReflectionHolder.keyOf(BadgeStore.class), null, null);
            Object widget = resolver.resolve(ReflectionHolder.keyOf(Marker7.class), null, null);
            Object storage2 = resolver.resolve(ReflectionHolder.keyOf(Marker2.class), null, null);
            // Seven arguments. BadgeStore, Marker7 and Marker2 are keys shared with several later
            // branches.
            return new FontManager((Context2) context2, (Context) context, (SharedPreferences) preferences, (ActivityLauncher) systemMarker, (BadgeStore) broadcaster, (Marker7) widget, (Marker2) storage2);
         }
         case 12: {
            Resolver resolver = (Resolver) scope;
            Parameters binding = (Parameters) parameters;
            // The largest recipe: eleven lookups, each a separate resolver call, made before
            // Retriever is constructed.
            Object invoker = resolver.resolve(ReflectionHolder.keyOf(Invoker.class), null, null);
            Object storage = resolver.resolve(ReflectionHolder.keyOf(Storage.class), null, null);
            Object scanner = resolver.resolve(ReflectionHolder.keyOf(Scanner.class), null, null);
            Object appIndex = resolver.resolve(ReflectionHolder.keyOf(AppIndex.class), null, null);
            Object query = resolver.resolve(ReflectionHolder.keyOf(Query.class), null, null);
            Object callbackTarget = resolver.resolve(ReflectionHolder.keyOf(AppStore.class), null, null);
            Object storage3 = resolver.resolve(ReflectionHolder.keyOf(Storage3.class), null, null);
            // Database comes from the savesystem package imported at the top, and is requested
            // under the same key by kinds 18, 19 and 26.
            Object database = resolver.resolve(ReflectionHolder.keyOf(Database.class), null, null);
            Object preferences = resolver.resolve(ReflectionHolder.keyOf(SharedPreferences.class), null, null);
            Object appsProvider = resolver.resolve(ReflectionHolder.keyOf(AppsProvider.class), null, null);
            Object carrier = resolver.resolve(ReflectionHolder.keyOf(Carrier.class), null, null);
            // The eleven casts follow the lookup order one for one. A value of the wrong type
            // fails with ClassCastException here, after every lookup has already run.
            return new Retriever((Invoker) invoker, (Storage) storage, (Scanner) scanner, (AppIndex) appIndex, (Query) query, (AppStore) callbackTarget, (Storage3) storage3, (Database) database, (SharedPreferences) preferences, (AppsProvider) appsProvider, (Carrier) carrier);
         }
         case 13: {
            Resolver resolver = (Resolver) scope;
            Parameters binding = (Parameters) parameters;
            Object context2 = resolver.resolve(ReflectionHolder.keyOf(Context2.class), null, null);
            // ResourceSet is requested only by this branch, so a missing binding for it affects
            // only kind 13.
            Object resourceSet = resolver.resolve(ReflectionHolder.keyOf(ResourceSet.class), null, null);
            Object storage2 = resolver.resolve(ReflectionHolder.keyOf(Marker2.class), null, null);
            Object invoker = resolver.resolve(ReflectionHolder.keyOf(Invoker.class), null, null);
            Object preferences = resolver.resolve(ReflectionHolder.keyOf(SharedPreferences.class), null, null);
            // Marker2 is held in a local named storage2 and passed third, between ResourceSet and
            // Invoker.
            return new ThemeStore((Context2) context2, (ResourceSet) resourceSet, (Marker2) storage2, (Invoker) invoker, (SharedPreferences) preferences);
         }
         case 14: {
            Resolver resolver = (Resolver) scope;
            Parameters binding = (Parameters) parameters;
            Object context2 = resolver.resolve(ReflectionHolder.keyOf(Context2.class), null, null);
            Object context = resolver.resolve(ReflectionHolder.keyOf(Context.class), null, null);
            Object preferences = resolver.resolve(ReflectionHolder.keyOf(SharedPreferences.class), null, null);
            // The value resolved under the ActivityLauncher key is cast to ActivityLauncherImpl
            // when it is passed below, so the bound object must be an ActivityLauncherImpl or a
            // subclass, otherwise creating this kind throws ClassCastException.
            Object systemMarker = resolver.resolve(ReflectionHolder.keyOf(ActivityLauncher.class), null, null);
            Object channel = resolver.resolve(ReflectionHolder.keyOf(SettingsHolder.class), null, null);
            Object mapper = resolver.resolve(ReflectionHolder.keyOf(BackupSettings.class), null, null);
            Object widget = resolver.resolve(ReflectionHolder.keyOf(AnalyticsTracker.class), null, null);
            Object logger = resolver.resolve(ReflectionHolder.keyOf(ThemeSettings.class), null, null);
            // The local wallpaperSource holds the ControllerHost lookup, while kind 20 uses a
            // local of the same name for the WallpaperSource key.
            Object wallpaperSource = resolver.resolve(ReflectionHolder.keyOf(ControllerHost.class), null, null);
            // ThemeManager comes from the theming package imported at the top, unlike most
            // constructed types, which are referenced without an import.
            return new ThemeManager((Context2) context2, (Context) context, (SharedPreferences) preferences, (ActivityLauncherImpl) systemMarker, (SettingsHolder) channel, (BackupSettings) mapper, (AnalyticsTracker) widget, (ThemeSettings) logger, (ControllerHost) wallpaperSource);
         }
         case 15: {
            Resolver resolver = (Resolver) scope;
            Parameters binding = (Parameters) parameters;
            Object context = resolver.resolve(ReflectionHolder.keyOf(Context.class), null, null);
            Object preferences = resolver.resolve(ReflectionHolder.keyOf(SharedPreferences.class), null, null);
            // The local broadcaster holds the BadgeStore lookup, a naming that kinds 10, 11, 20
            // and 26 share.
            Object broadcaster = resolver.resolve(ReflectionHolder.keyOf(BadgeStore.class), null, null);
            Object layoutManager = resolver.resolve(ReflectionHolder.keyOf(AppRepository.class), null, null);
            Object callbackTarget = resolver.resolve(ReflectionHolder.keyOf(AppStore.class), null, null);
            // Five arguments, passed in the order they were resolved: Context, SharedPreferences,
            // BadgeStore, AppRepository, AppStore.
            return new LockScreenController((Context) context, (SharedPreferences) preferences, (BadgeStore) broadcaster, (AppRepository) layoutManager, (AppStore) callbackTarget);
         }
         case 16: {
            Resolver resolver = (Resolver) scope;
            Parameters binding = (Parameters) parameters;
            Object context = resolver.resolve(ReflectionHolder.keyOf(Context.class), null, null);
            Object callbackTarget = resolver.resolve(ReflectionHolder.keyOf(AppStore.class), null, null);
            Object preferences = resolver.resolve(ReflectionHolder.keyOf(SharedPreferences.class), null, null);
            Object receiver = resolver.resolve(ReflectionHolder.keyOf(Receiver.class), null, null);
            // Ticker is also requested by kind 24, and Receiver by kinds 19 and 23.
            Object ticker = resolver.resolve(ReflectionHolder.keyOf(Ticker.class), null, null);
            Object systemMarker = resolver.resolve(ReflectionHolder.keyOf(InsetsMarker.class), null, null);
            // AnimationRepository, built here, is also a lookup key in kind 23, so building a
            // ScrollRepository depends on however that key is bound.
            return new AnimationRepository((Context) context, (AppStore) callbackTarget, (SharedPreferences) preferences, (Receiver) receiver, (Ticker) ticker, (InsetsMarker) systemMarker);
         }
         case 17: {
            Resolver resolver = (Resolver) scope;
            Parameters binding = (Parameters) parameters;
            Object context = resolver.resolve(ReflectionHolder.keyOf(Context.class), null, null);
            Object context2 = resolver.resolve(ReflectionHolder.keyOf(Context2.class), null, null);
            Object preferences = resolver.resolve(ReflectionHolder.keyOf(SharedPreferences.class), null, null);
            // Three lookups, Context, Context2 and SharedPreferences, all keys used by many other
            // branches.
            return new AlarmClockRepository((Context) context, (Context2) context2, (SharedPreferences) preferences);
         }
         case 18: {
            Resolver resolver = (Resolver) scope;
            Parameters binding = (Parameters) parameters;
            Object context = resolver.resolve(ReflectionHolder.keyOf(Context.class), null, null);
            Object preferences = resolver.resolve(ReflectionHolder.keyOf(SharedPreferences.class), null, null);
            Object database = resolver.resolve(ReflectionHolder.keyOf(Database.class), null, null);
            Object input = resolver.resolve(ReflectionHolder.keyOf(AppUsageInfo.class), null, null);
            // BackupSettings is also requested by kind 14, under the local name mapper in both
            // branches.
            Object mapper = resolver.resolve(ReflectionHolder.keyOf(BackupSettings.class), null, null);
            LayoutBounds layoutBounds = (LayoutBounds) resolver.resolve(ReflectionHolder.keyOf(LayoutBounds.class), null, null);
            // BackupManager takes five arguments, cast in the same order as the first five
            // lookups.
            return new BackupManager((Context) context, (SharedPreferences) preferences, (Database) database, (AppUsageInfo) input, (BackupSettings) mapper);
         }
         case 19: {
            Resolver resolver = (Resolver) scope;
            Parameters binding = (Parameters) parameters;
            Object context = resolver.resolve(ReflectionHolder.keyOf(Context.class), null, null);
            Object broadcast = resolver.resolve(ReflectionHolder.keyOf(Broadcast.class), null, null);
            Object context2 = resolver.resolve(ReflectionHolder.keyOf(Context2.class), null, null);
            Object receiver = resolver.resolve(ReflectionHolder.keyOf(Receiver.class), null, null);
            // Database is the fifth and last lookup here, and it is passed last.
            Object database = resolver.resolve(ReflectionHolder.keyOf(Database.class), null, null);
            // Broadcast, which differs from BadgeStore used in other branches, and Receiver are
            // distinct keys, so each is looked up separately even though the names are similar.
            return new IconPackRepository((Context) context, (Broadcast) broadcast, (Context2) context2, (Receiver) receiver, (Database) database);
         }
         case 20: {
            Resolver resolver = (Resolver) scope;
            Parameters binding = (Parameters) parameters;
            Object context = resolver.resolve(ReflectionHolder.keyOf(Context.class), null, null);
            Object preferences = resolver.resolve(ReflectionHolder.keyOf(SharedPreferences.class), null, null);
            // The key here is WallpaperSource itself, unlike kind 14, where a local of the same
            // name holds a ControllerHost.
            Object wallpaperSource = resolver.resolve(ReflectionHolder.keyOf(WallpaperSource.class), null, null);
            Object broadcaster = resolver.resolve(ReflectionHolder.keyOf(BadgeStore.class), null, null);
            // Four arguments, passed in lookup order.
            return new GestureRepository((Context) context, (SharedPreferences) preferences, (WallpaperSource) wallpaperSource, (BadgeStore) broadcaster);
         }
         case 21: {
            Resolver resolver = (Resolver) scope;
            Parameters binding = (Parameters) parameters;
            Object context = resolver.resolve(ReflectionHolder.keyOf(Context.class), null, null);
            // Two lookups only. InsetsMarker is shared with kinds 0, 16, 23, 27 and 28.
            Object systemMarker = resolver.resolve(ReflectionHolder.keyOf(InsetsMarker.class), null, null);
            return new TouchRepository((Context) context, (InsetsMarker) systemMarker);
         }
         case 22: {
            Resolver resolver = (Resolver) scope;
            Parameters binding = (Parameters) parameters;
            Object context = resolver.resolve(ReflectionHolder.keyOf(Context.class), null, null);
            Object lockFeature = resolver.resolve(ReflectionHolder.keyOf(LockFeature.class), null, null);
            // Broadcast is the same key kind 19 requests, and AppsProvider is shared with kinds
            // 12, 26 and 27.
            Object broadcast = resolver.resolve(ReflectionHolder.keyOf(Broadcast.class), null, null);
            Object appMarker = resolver.resolve(ReflectionHolder.keyOf(AppMarker7.class), null, null);
            Object appsProvider = resolver.resolve(ReflectionHolder.keyOf(AppsProvider.class), null, null);
            // AppMarker7 is a separate key from Marker7, so the two are resolved independently of
            // each other.
            return new DockRepository((Context) context, (LockFeature) lockFeature, (Broadcast) broadcast, (AppMarker7) appMarker, (AppsProvider) appsProvider);
         }
         case 23: {
            Resolver resolver = (Resolver) scope;
            Parameters binding = (Parameters) parameters;
            Object systemMarker = resolver.resolve(ReflectionHolder.keyOf(InsetsMarker.class), null, null);
            Object helper = resolver.resolve(ReflectionHolder.keyOf(Helper3.class), null, null);
            Object preferences = resolver.resolve(ReflectionHolder.keyOf(SharedPreferences.class), null, null);
            // AnimationRepository is the type kind 16 constructs, and here it is requested from
            // the resolver like any other dependency.
            Object rearranger = resolver.resolve(ReflectionHolder.keyOf(Rearranger.class), null, null);
            Object animationRepository = resolver.resolve(ReflectionHolder.keyOf(AnimationRepository.class), null, null);
            Object receiver = resolver.resolve(ReflectionHolder.keyOf(Receiver.class), null, null);
            // Six arguments, cast and passed in the order of the lookups above.
            return new ScrollRepository((InsetsMarker) systemMarker, (Helper3) helper, (SharedPreferences) preferences, (Rearranger) rearranger, (AnimationRepository) animationRepository, (Receiver) receiver);
         }
         case 24: {
            Resolver resolver = (Resolver) scope;
            Parameters binding = (Parameters) parameters;
            Object widget = resolver.resolve(ReflectionHolder.keyOf(Marker7.class), null, null);
            Object preferences = resolver.resolve(ReflectionHolder.keyOf(SharedPreferences.class), null, null);
            Object callbackTarget = resolver.resolve(ReflectionHolder.keyOf(AppStore.class), null, null);
            Object search = resolver.resolve(ReflectionHolder.keyOf(Search.class), null, null);
            // Dispatcher is requested only by this branch, while the default branch uses a local
            // named dispatcher for the ErrorReporter key.
            Object dispatcher = resolver.resolve(ReflectionHolder.keyOf(Dispatcher.class), null, null);
            Object layoutManager = resolver.resolve(ReflectionHolder.keyOf(AppRepository.class), null, null);
            Object ticker = resolver.resolve(ReflectionHolder.keyOf(Ticker.class), null, null);
            Object context2 = resolver.resolve(ReflectionHolder.keyOf(Context2.class), null, null);
            Object appConfig = resolver.resolve(ReflectionHolder.keyOf(AppConfig.class), null, null);
            // Nine arguments: the lookup order, the argument order and the cast types line up one
            // for one.
            return new AppListRepository((Marker7) widget, (SharedPreferences) preferences, (AppStore) callbackTarget, (Search) search, (Dispatcher) dispatcher, (AppRepository) layoutManager, (Ticker) ticker, (Context2) context2, (AppConfig) appConfig);
         }
         case 25: {
            Resolver resolver = (Resolver) scope;
            Parameters binding = (Parameters) parameters;
            Object context = resolver.resolve(ReflectionHolder.keyOf(Context.class), null, null);
            Object context2 = resolver.resolve(ReflectionHolder.keyOf(Context2.class), null, null);
            // The local appsProvider holds the ErrorPolicy lookup, not an AppsProvider, and the
            // locals lockController, pager and systemServices hold ChangeRouter, PackageTracker
            // and WidgetEnvironment.
            Object appsProvider = resolver.resolve(ReflectionHolder.keyOf(ErrorPolicy.class), null, null);
            Object lockController = resolver.resolve(ReflectionHolder.keyOf(ChangeRouter.class), null, null);
            Object pager = resolver.resolve(ReflectionHolder.keyOf(PackageTracker.class), null, null);
            Object systemServices = resolver.resolve(ReflectionHolder.keyOf(WidgetEnvironment.class), null, null);
            // All six keys except Context and Context2 are requested only by this branch.
            return new LauncherAppsWrapper((Context) context, (Context2) context2, (ErrorPolicy) appsProvider, (ChangeRouter) lockController, (PackageTracker) pager, (WidgetEnvironment) systemServices);
         }
         case 26: {
            Resolver resolver = (Resolver) scope;
            Parameters binding = (Parameters) parameters;
            Object appRegistry = resolver.resolve(ReflectionHolder.keyOf(AppRegistry.class), null, null);
            Object appsProvider = resolver.resolve(ReflectionHolder.keyOf(AppsProvider.class), null, null);
            Object layoutManager = resolver.resolve(ReflectionHolder.keyOf(AppRepository.class), null, null);
            Object database = resolver.resolve(ReflectionHolder.keyOf(Database.class), null, null);
            Object storage2 = resolver.resolve(ReflectionHolder.keyOf(Marker2.class), null, null);
            Object context = resolver.resolve(ReflectionHolder.keyOf(Context.class), null, null);
            Object broadcaster = resolver.resolve(ReflectionHolder.keyOf(BadgeStore.class), null, null);
            // SetClockSource and DateTimeManager are requested only here, so only kind 26 needs
            // them bound.
            Object clockSource = resolver.resolve(ReflectionHolder.keyOf(SetClockSource.class), null, null);
            Object preferences = resolver.resolve(ReflectionHolder.keyOf(SharedPreferences.class), null, null);
            Object dateTimeManager = resolver.resolve(ReflectionHolder.keyOf(DateTimeManager.class), null, null);
            // Ten arguments, passed in the same order as the lookups.
            return new IntegrationSettings((AppRegistry) appRegistry, (AppsProvider) appsProvider, (AppRepository) layoutManager, (Database) database, (Marker2) storage2, (Context) context, (BadgeStore) broadcaster, (SetClockSource) clockSource, (SharedPreferences) preferences, (DateTimeManager) dateTimeManager);
         }
         case 27: {
            Resolver resolver = (Resolver) scope;
            Parameters binding = (Parameters) parameters;
            Object context = resolver.resolve(ReflectionHolder.keyOf(Context.class), null, null);
            Object appsProvider = resolver.resolve(ReflectionHolder.keyOf(AppsProvider.class), null, null);
            Object systemMarker = resolver.resolve(ReflectionHolder.keyOf(InsetsMarker.class), null, null);
            Object context2 = resolver.resolve(ReflectionHolder.keyOf(Context2.class), null, null);
            Object storage2 = resolver.resolve(ReflectionHolder.keyOf(Marker2.class), null, null);
            // The locals creator3 and creator4 hold the WidgetSessionFactory and
            // SheetHolderWrapper lookups, which are passed as the last two arguments.
            Object creator3 = resolver.resolve(ReflectionHolder.keyOf(WidgetSessionFactory.class), null, null);
            Object creator4 = resolver.resolve(ReflectionHolder.keyOf(SheetHolderWrapper.class), null, null);
            return new WidgetHostManager((Context) context, (AppsProvider) appsProvider, (InsetsMarker) systemMarker, (Context2) context2, (Marker2) storage2, (WidgetSessionFactory) creator3, (SheetHolderWrapper) creator4);
         }
         case 28: {
            Resolver resolver = (Resolver) scope;
            Parameters binding = (Parameters) parameters;
            Object systemMarker = resolver.resolve(ReflectionHolder.keyOf(InsetsMarker.class), null, null);
            Object context = resolver.resolve(ReflectionHolder.keyOf(Context.class), null, null);
            Object preferences = resolver.resolve(ReflectionHolder.keyOf(SharedPreferences.class), null, null);
            Object callbackTarget = resolver.resolve(ReflectionHolder.keyOf(AppStore.class), null, null);
            // AppConfig and Marker7 are requested here as in kind 24, but the order of lookups
            // differs.
            Object appConfig = resolver.resolve(ReflectionHolder.keyOf(AppConfig.class), null, null);
            Object widget = resolver.resolve(ReflectionHolder.keyOf(Marker7.class), null, null);
            Object context2 = resolver.resolve(ReflectionHolder.keyOf(Context2.class), null, null);
            // Seven arguments, cast and passed in lookup order.
            return new HiddenAppsRepository((InsetsMarker) systemMarker, (Context) context, (SharedPreferences) preferences, (AppStore) callbackTarget, (AppConfig) appConfig, (Marker7) widget, (Context2) context2);
         }
         default: {
            // Reached for every kind outside 0 to 28, not only one specific value, so a stray kind
            // such as 29 or -1 silently builds an EmailVerifier instead of failing.
            Resolver resolver = (Resolver) scope;
            Parameters binding = (Parameters) parameters;
            Object context = resolver.resolve(ReflectionHolder.keyOf(Context.class), null, null);
            Object layoutManager = resolver.resolve(ReflectionHolder.keyOf(DialogScope.class), null, null);
            Object dispatcher = resolver.resolve(ReflectionHolder.keyOf(ErrorReporter.class), null, null);
            Object layoutBounds = resolver.resolve(ReflectionHolder.keyOf(AccountService.class), null, null);
            // The key is EmailApi, not the EmailApiImpl type constructed by kind 4, so what
            // arrives here depends on how EmailApi is bound.
            Object picker = resolver.resolve(ReflectionHolder.keyOf(EmailApi.class), null, null);
            Object context2 = resolver.resolve(ReflectionHolder.keyOf(Context2.class), null, null);
            Object emitter = resolver.resolve(ReflectionHolder.keyOf(Analytics.class), null, null);
            // MainDialogPresenter is its own key, so this branch does not
            // receive the instance that other branches are given.
            Object callbackTarget2 = resolver.resolve(ReflectionHolder.keyOf(MainDialogPresenter.class), null, null);
            // OnboardingManager is the type kind 10 constructs. Here it is obtained from the
            // resolver under its own class key.
            Object config4 = resolver.resolve(ReflectionHolder.keyOf(OnboardingManager.class), null, null);
            Object widget = resolver.resolve(ReflectionHolder.keyOf(AnalyticsTracker.class), null, null);
            Object config6 = resolver.resolve(ReflectionHolder.keyOf(AlertDialogs.class), null, null);
            // Eleven arguments, the same count as kind 12. The locals layoutBounds, dispatcher and
            // picker hold AccountService, ErrorReporter and EmailApi.
            return new EmailVerifier((Context) context, (DialogScope) layoutManager, (ErrorReporter) dispatcher, (AccountService) layoutBounds, (EmailApi) picker, (Context2) context2, (Analytics) emitter, (MainDialogPresenter) callbackTarget2, (OnboardingManager) config4, (AnalyticsTracker) widget, (AlertDialogs) config6);
         }
      }
   }
}
