/*
 * Fills one Registry with bindings from class keys to factory objects when the class is first
 * initialized, then publishes it through the static registry field. Each entry builds a Binding
 * from a key returned by ReflectionHolder.keyOf, a factory object and the constant 1, and wraps it
 * in an action. Some entries hand that action straight to reg.add. Others pass the Binding and the
 * registry to DialogMessages.bindAction, pair the result with the registry in a RegisterAction,
 * and give that to ArgChecks.register with a second function object. The static block runs once
 * per class loader, so every binding, including the one chosen by a feature flag, stays fixed
 * after initialization.
 */
package app.core;

import dralalio.launcher.analytics.AnalyticsHandler;
import dralalio.launcher.play_store.PlayStoreHandler;
import dralalio.launcher.theming.ThemeManager;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Declared abstract and holding only static state, so callers go through ServiceRegistry.registry
 * rather than creating instances.
 */
public abstract class ServiceRegistry {

    /**
     * Java lets a static final field be assigned only once, and here that happens on the block's
     * last line. Threads other than the initializing one wait for class initialization to finish
     * before they can read the field.
     */
    public static final Registry registry;

    // Builds the shared registry of service bindings.
    static {
        // Bindings are built in a local variable so the public field is assigned only after every
        // add and register call below has returned. If any of those calls throws, class
        // initialization fails with ExceptionInInitializerError, and later uses of the class get
        // NoClassDefFoundError instead of a partly filled registry.
        Registry reg = new Registry();

        // Each Binding takes a class key, a factory object and 1 as its third argument, and that
        // third argument is 1 on every entry here. The integer passed to a factory is all that
        // tells apart two instances of the same factory class in this block. Across both branches
        // of the flag check, DependencyFactory gets each value from 0 through 29 exactly once, for
        // example 29 here and 9 for PlayStoreHandler.
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(RecentAppsController.class), new DependencyFactory(29), 1)));
        // Registered form: bindAction receives both the Binding and reg, and ArgChecks.register
        // gets the RegisterAction along with a second function object. Every ComponentFactory2
        // entry uses this form, with each value from 0 through 29 exactly once.
        // SupportDialogFunction uses each value from 2 through 29 exactly once, so 0 and 1 are
        // never passed to it here.
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(ContextHolder2.class), new ComponentFactory2(6), 1), reg)), new SupportDialogFunction(11));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(AlarmClockRepository.class), new ComponentFactory2(17), 1), reg)), new SupportDialogFunction(4));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(HiddenAppsRepository.class), new ComponentFactory2(28), 1), reg)), new SupportDialogFunction(15));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(PlayStoreHandler.class), new DependencyFactory(9), 1), reg)), new SupportDialogFunction(26));
        // From here on, some registered entries pass an IndexedFactory as the second argument
        // instead of a SupportDialogFunction, and the two kinds are interleaved through the block.
        // IndexedFactory uses each value from 0 through 24 exactly once, in no particular order of
        // lines: 6 here, 0 for AnalyticsHandler, 1 for ConfigHolder.
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(ThemeController.class), new DependencyFactory(14), 1), reg)), new IndexedFactory(6));
        // Plain form: the BindingAction is only passed to reg.add, with no call to DialogMessages
        // or ArgChecks, so this entry gets no second function object.
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(MainPresenter.class), new ServiceFactory(10), 1)));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(ShortcutController2.class), new DependencyFactory(15), 1), reg)), new IndexedFactory(16));
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(ChangelogController.class), new ServiceFactory(21), 1)));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(IconProvider.class), new DependencyFactory(16), 1), reg)), new IndexedFactory(18));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(WallpaperController.class), new DependencyFactory(17), 1), reg)), new IndexedFactory(19));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(IconCache.class), new DependencyFactory(18), 1), reg)), new IndexedFactory(20));
        // IdProvider appears in four entries, with 26 through 29, and each of them uses the
        // registered form with an IndexedFactory.
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(ClockHelper2.class), new IdProvider(26), 1), reg)), new IndexedFactory(21));
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(SortStore.class), new ServiceFactory(29), 1)));
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(SecondaryItem.class), new ObjectFactory(8), 1)));
        // ProviderFactory appears only in plain entries, with values 0, 1 and 2, spread over this
        // line and the two that follow shortly after.
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(TextSizeHelper2.class), new ProviderFactory(0), 1)));
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(ColorStore.class), new ProviderFactory(1), 1)));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(AnalyticsHandler.class), new IdProvider(27), 1), reg)), new IndexedFactory(0));
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(GestureSettings.class), new ProviderFactory(2), 1)));
        // The factory here is a constructor reference cast to Kotlin's Function0<RequestHandler>.
        // The cast names the functional interface the reference implements, and every invoke of it
        // runs RequestHandler's no-argument constructor, creating a new instance each time.
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(RequestHandler.class), (kotlin.jvm.functions.Function0<RequestHandler>) RequestHandler::new, 1)));
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(TertiaryItem.class), new ObjectFactory(12), 1)));
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(FolderController.class), new DependencyFactory(19), 1)));
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(HomeController.class), new DependencyFactory(20), 1)));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(LocaleHelper.class), new IdProvider(28), 1), reg)), new IndexedFactory(11));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(KeyboardController.class), new IdProvider(29), 1), reg)), new IndexedFactory(17));
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(NotificationListenerState.class), new DependencyFactory(21), 1)));
        // The resolver's factory depends on the feature flag.
        if(FeatureFlags.enabled)
            reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(DisplayNameResolver.class), new ObjectFactory(17), 1)));
        else
            reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(DisplayNameResolver.class), new DependencyFactory(22), 1)));
        // DisplayNameResolver is bound by exactly one of the two branches above: ObjectFactory(17)
        // when FeatureFlags.enabled is true, otherwise DependencyFactory(22). The flag is read
        // only while this static block runs, so changing it later does not change the registry.
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(AppWidgetStore.class), new DependencyFactory(23), 1)));
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(StateHolder.class), new DependencyFactory(24), 1)));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(SettingsRepository.class), new ComponentFactory2(0), 1), reg)), new IndexedFactory(22));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(ThemeRepository.class), new ComponentFactory2(1), 1), reg)), new IndexedFactory(23));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(IconRepository.class), new ComponentFactory2(2), 1), reg)), new IndexedFactory(24));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(LayoutRepository.class), new ComponentFactory2(3), 1), reg)), new SupportDialogFunction(2));
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(ProStateSync.class), new DependencyFactory(25), 1)));
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(AppTracker.class), new DependencyFactory(26), 1)));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(SearchSource.class), new ComponentFactory2(4), 1), reg)), new SupportDialogFunction(3));
        // Billing is written out step by step. The action is first added to reg directly, and then
        // that same instance is wrapped in a RegisterAction for ArgChecks.register. Both calls
        // therefore refer to one BindingAction object rather than two.
        Binding billingBinding = new Binding(ReflectionHolder.keyOf(BillingRepository.class), new ComponentFactory2(5), 1);
        BindingAction billingAction = new BindingAction(billingBinding);
        reg.add(billingAction);
        ArgChecks.register(new RegisterAction(reg, billingAction), new SupportDialogFunction(5));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(SyncRepository.class), new ComponentFactory2(7), 1), reg)), new SupportDialogFunction(6));
        // Plain entries with ObjectFactory are interleaved with the registered ones. Moving a line
        // changes only the order in which reg and ArgChecks receive the calls.
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(ActivityHandle.class), new ObjectFactory(7), 1)));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(ClockHelper.class), new ComponentFactory2(8), 1), reg)), new SupportDialogFunction(7));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(WeatherRepository.class), new ComponentFactory2(9), 1), reg)), new SupportDialogFunction(8));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(OnboardingManager.class), new ComponentFactory2(10), 1), reg)), new SupportDialogFunction(9));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(FontManager.class), new ComponentFactory2(11), 1), reg)), new SupportDialogFunction(10));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(Retriever.class), new ComponentFactory2(12), 1), reg)), new SupportDialogFunction(12));
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(KeyedMaps.class), new DependencyFactory(27), 1)));
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(IconPackSpec.class), new DependencyFactory(28), 1)));
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(SheetHolderWrapper.class), new ServiceFactory(0), 1)));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(ThemeStore.class), new ComponentFactory2(13), 1), reg)), new SupportDialogFunction(13));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(ThemeManager.class), new ComponentFactory2(14), 1), reg)), new SupportDialogFunction(14));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(LockScreenController.class), new ComponentFactory2(15), 1), reg)), new SupportDialogFunction(16));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(AnimationRepository.class), new ComponentFactory2(16), 1), reg)), new SupportDialogFunction(17));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(BackupManager.class), new ComponentFactory2(18), 1), reg)), new SupportDialogFunction(18));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(IconPackRepository.class), new ComponentFactory2(19), 1), reg)), new SupportDialogFunction(19));
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(MainViewModel.class), new ServiceFactory(1), 1)));
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(SyncController.class), new ServiceFactory(2), 1)));
        // The method reference ControllerBindings::popupFactory is cast to Factory, which makes it
        // implement that interface. ManagedProfileController and PopupHost further down are bound
        // the same way, through ControllerBindings::managedProfiles and ScreenBindings::popupHost.
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(PopupFactory.class), (Factory) ControllerBindings::popupFactory, 1)));
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(HomeScreenState.class), new ServiceFactory(4), 1)));
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(DelegateHolder.class), new ServiceFactory(5), 1)));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(GestureRepository.class), new ComponentFactory2(20), 1), reg)), new SupportDialogFunction(20));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(TouchRepository.class), new ComponentFactory2(21), 1), reg)), new SupportDialogFunction(21));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(DockRepository.class), new ComponentFactory2(22), 1), reg)), new SupportDialogFunction(22));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(ScrollRepository.class), new ComponentFactory2(23), 1), reg)), new SupportDialogFunction(23));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(AppListRepository.class), new ComponentFactory2(24), 1), reg)), new SupportDialogFunction(24));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(LauncherAppsWrapper.class), new ComponentFactory2(25), 1), reg)), new SupportDialogFunction(25));
        // The factory here is a method reference rather than an indexed factory object, so the
        // binding depends only on what ControllerBindings.managedProfiles returns.
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(ManagedProfileController.class), (Factory) ControllerBindings::managedProfiles, 1)));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(IntegrationSettings.class), new ComponentFactory2(26), 1), reg)), new SupportDialogFunction(27));
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(SnackbarPresenter.class), new ServiceFactory(7), 1)));
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(DrawerState.class), new ServiceFactory(8), 1)));
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(AppComponent2.class), new ObjectFactory(9), 1)));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(WidgetHostManager.class), new ComponentFactory2(27), 1), reg)), new SupportDialogFunction(28));
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(WidgetBinder.class), new ObjectFactory(10), 1)));
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(TriadHolder.class), new ServiceFactory(9), 1)));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(EmailVerifier.class), new ComponentFactory2(29), 1), reg)), new SupportDialogFunction(29));
        // DependencyFactory(0) through (8) appear from here down, each in the registered form
        // paired with an IndexedFactory. A new entry of this kind needs integers for both objects
        // that are not already used by that class elsewhere in the block.
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(ConfigHolder.class), new DependencyFactory(0), 1), reg)), new IndexedFactory(1));
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(PagerState.class), new ServiceFactory(11), 1)));
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(ShareSettings.class), new ServiceFactory(12), 1)));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(HostContext3.class), new DependencyFactory(1), 1), reg)), new IndexedFactory(2));
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(ScrollbarController.class), new ServiceFactory(13), 1)));
        // Cast to Factory like the popupFactory entry, here pointing at ScreenBindings rather than
        // ControllerBindings.
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(PopupHost.class), (Factory) ScreenBindings::popupHost, 1)));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(SimilarAppsRepository.class), new DependencyFactory(2), 1), reg)), new IndexedFactory(3));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(IconPackSource.class), new DependencyFactory(3), 1), reg)), new IndexedFactory(4));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(WidgetRepository.class), new DependencyFactory(4), 1), reg)), new IndexedFactory(5));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(StringSource.class), new DependencyFactory(5), 1), reg)), new IndexedFactory(7));
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(SettingsWrapper.class), new ServiceFactory(15), 1)));
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(WidgetEnvironment.class), new ServiceFactory(16), 1)));
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(AppListModel.class), new ServiceFactory(17), 1)));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(PageController.class), new DependencyFactory(6), 1), reg)), new IndexedFactory(8));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(VotingStore.class), new DependencyFactory(7), 1), reg)), new IndexedFactory(9));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(FlagController.class), new DependencyFactory(8), 1), reg)), new IndexedFactory(10));
        // A run of plain ServiceFactory entries: ServiceFactory values are spread over the whole
        // block, and 3, 6 and 14 are never used.
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(SearchIndex.class), new ServiceFactory(18), 1)));
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(ThumbnailCache.class), new ServiceFactory(19), 1)));
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(ErrorLogger.class), new ServiceFactory(20), 1)));
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(AppearanceController.class), new ServiceFactory(22), 1)));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(IndexedHandler.class), new DependencyFactory(10), 1), reg)), new IndexedFactory(12));
        // The key here is a class from the Firebase Cloud Messaging library itself, not an app
        // type. It is bound in the plain form with an ObjectFactory, like the app's own classes.
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(FirebaseMessaging.class), new ObjectFactory(11), 1)));
        // Same two-step shape as the billing entry: one BindingAction is added to reg and then
        // registered through ArgChecks. The difference is that its second argument is
        // IndexedFactory(13) rather than a SupportDialogFunction.
        Binding pushTokenBinding = new Binding(ReflectionHolder.keyOf(PushTokenRepository.class), new DependencyFactory(11), 1);
        BindingAction pushTokenAction = new BindingAction(pushTokenBinding);
        reg.add(pushTokenAction);
        ArgChecks.register(new RegisterAction(reg, pushTokenAction), new IndexedFactory(13));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(ObserverSource.class), new DependencyFactory(12), 1), reg)), new IndexedFactory(14));
        ArgChecks.register(new RegisterAction(reg, DialogMessages.bindAction(new Binding(ReflectionHolder.keyOf(OverlayController.class), new DependencyFactory(13), 1), reg)), new IndexedFactory(15));
        // The rest of the block uses only the plain form, mixing ServiceFactory and ObjectFactory
        // entries.
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(ScreenState.class), new ServiceFactory(23), 1)));
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(MessengerHolder.class), new ServiceFactory(24), 1)));
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(WorkScheduler.class), new ObjectFactory(12), 1)));
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(PreferenceMigrator.class), new ServiceFactory(25), 1)));
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(MenuSource.class), new ServiceFactory(26), 1)));
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(SavedState.class), new ObjectFactory(13), 1)));
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(StateRestorer.class), new ObjectFactory(14), 1)));
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(GridState.class), new ServiceFactory(27), 1)));
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(RecentsController.class), new ServiceFactory(28), 1)));
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(ResultCache.class), new ObjectFactory(15), 1)));
        // Last binding. Any entry added above the assignment below is still in place before the
        // field becomes visible.
        reg.add(new BindingAction(new Binding(ReflectionHolder.keyOf(EditorScope.class), new ObjectFactory(16), 1)));
        
        // The only assignment of the final field. It publishes the registry once every binding
        // above, including the flag-dependent one, has been added or registered.
        registry = reg;
    }
}
