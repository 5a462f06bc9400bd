/*
 * Implements a single two-argument callback whose behaviour is picked by an integer kind fixed at
 * construction, so one class can stand in for many small functions. Kinds 0 to 17 are dependency
 * factories: each reads its dependencies from the Resolver passed as the first argument by type
 * key and builds or extracts one object. Kinds 2 and 11 are the exceptions, as they ignore both
 * arguments. Kinds 18 to 27 are view, page and error-screen callbacks that mostly run a side
 * effect and return UnitResult.INSTANCE. Kind 28 and every higher kind are fold steps over
 * coroutine context elements, with the first argument carrying the running accumulator.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import dralalio.launcher.R;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Shared two-argument callback: depending on {@code kind} it either builds a dependency
 * from a {@link Resolver} or handles a view or context-element callback.
 */
public final class ObjectFactory implements TwoArgFunction {
    /**
     * Selects the branch taken in invoke. The same kind must always be paired with the argument
     * types that branch casts to, or the cast throws ClassCastException.
     */
    public final int kind;

    /**
     * The kind is fixed for the life of the object, and invoke dispatches on it. Values from 29
     * upward all share the default branch.
     */
    public ObjectFactory(int i) {
        this.kind = i;
    }

    /**
     * The meaning of both arguments depends on kind: factories read only obj as a Resolver, while
     * view callbacks and fold steps also use obj2. No branch checks argument types before casting,
     * so a mismatch fails at the cast rather than returning a default.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case returns directly, so no branch falls through into the next.
        switch (this.kind) {
            case 0: {
                Resolver resolver = (Resolver) obj;
                // Kinds 0, 1 and 4 resolve the same CoroutineDispatchers binding and return a
                // different member of it: db here, fileStore for kind 1, defaultDispatcher for
                // kind 4.
                return ((CoroutineDispatchers) resolver.get(TypeKeys.keyOf(CoroutineDispatchers.class), null, null)).db;
            }
            case 1: {
                Resolver resolver = (Resolver) obj;
                return ((CoroutineDispatchers) resolver.get(TypeKeys.keyOf(CoroutineDispatchers.class), null, null)).fileStore;
            }
            case 2: {
                // Reads the discriminator mode from the static default BackupSettings rather than
                // from the resolver, so the Resolver argument plays no part in this branch.
                int mode = BackupSettings.defaultInstance.json.discriminatorMode;
                if (mode != 3) {
                    throw new IllegalArgumentException("useArrayPolymorphism option can only be used if classDiscriminatorMode in a default POLYMORPHIC state.");
                }
                // Only mode 3 reaches this line. The four true flags and that mode are passed
                // unchanged into the new JsonSettings.
                return new BackupSettings(new JsonSettings(true, true, true, true, mode));
            }
            case 3: {
                Resolver resolver = (Resolver) obj;
                // Returns the PackageManager of whatever Context is bound in the resolver, fetched
                // on each call.
                return ((Context) resolver.get(TypeKeys.keyOf(Context.class), null, null)).getPackageManager();
            }
            case 4: {
                Resolver resolver = (Resolver) obj;
                return ((CoroutineDispatchers) resolver.get(TypeKeys.keyOf(CoroutineDispatchers.class), null, null)).defaultDispatcher;
            }
            case 5: {
                Resolver resolver = (Resolver) obj;
                // Both dependencies are resolved eagerly, in argument order, before the Cache is
                // constructed.
                return new Cache(
                        (SharedPreferences) resolver.get(TypeKeys.keyOf(SharedPreferences.class), null, null),
                        (AppRepository) resolver.get(TypeKeys.keyOf(AppRepository.class), null, null));
            }
            case 6: {
                Resolver resolver = (Resolver) obj;
                // The lookup uses the InsetsMarker key but casts the result to DefaultInsetsMarker
                // to read its state field, so the binding under that key must be a
                // DefaultInsetsMarker or this cast fails.
                return new ConfigStore2(((DefaultInsetsMarker) resolver.get(TypeKeys.keyOf(InsetsMarker.class), null, null)).state);
            }
            case 7: {
                Resolver resolver = (Resolver) obj;
                // Every dependency is resolved before the constructor runs, so a missing binding
                // fails here and no partial AccountBackend is built.
                CoroutineDispatchers dispatchers = (CoroutineDispatchers) resolver.get(TypeKeys.keyOf(CoroutineDispatchers.class), null, null);
                ThemeSettings themeSettings = (ThemeSettings) resolver.get(TypeKeys.keyOf(ThemeSettings.class), null, null);
                kotlinx.coroutines.CoroutineScope scope2 = (kotlinx.coroutines.CoroutineScope) resolver.get(TypeKeys.keyOf(kotlinx.coroutines.CoroutineScope.class), null, null);
                BackupSettings backupSettings = (BackupSettings) resolver.get(TypeKeys.keyOf(BackupSettings.class), null, null);
                AppStore appStore = (AppStore) resolver.get(TypeKeys.keyOf(AppStore.class), null, null);
                Context context = (Context) resolver.get(TypeKeys.keyOf(Context.class), null, null);
                SharedPreferences preferences = (SharedPreferences) resolver.get(TypeKeys.keyOf(SharedPreferences.class), null, null);
                NetworkGateway networkGateway = (NetworkGateway) resolver.get(TypeKeys.keyOf(NetworkGateway.class), null, null);
                ProfileStore profileStore = (ProfileStore) resolver.get(TypeKeys.keyOf(ProfileStore.class), null, null);
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) resolver.get(TypeKeys.keyOf(AnalyticsTracker.class), null, null);
                Settings2 settings2 = (Settings2) resolver.get(TypeKeys.keyOf(Settings2.class), null, null);
                // Resolved here although the result is not passed on.
                resolver.get(TypeKeys.keyOf(LauncherModel.class), null, null);
                // The scope field of CoroutineDispatchers is passed, not the dispatchers object
                // itself, alongside a separately resolved CoroutineScope.
                return new AccountBackend(dispatchers.scope, themeSettings, scope2, backupSettings, appStore, context,
                        preferences, networkGateway, profileStore, analyticsTracker, settings2);
            }
            case 8: {
                Resolver resolver = (Resolver) obj;
                // The object bound under the LauncherModel key is cast to Tagged, so that binding
                // must implement Tagged.
                return new DragEvent(
                        (Context) resolver.get(TypeKeys.keyOf(Context.class), null, null),
                        (SharedPreferences) resolver.get(TypeKeys.keyOf(SharedPreferences.class), null, null),
                        (Tagged) resolver.get(TypeKeys.keyOf(LauncherModel.class), null, null),
                        new LazyProvider(new ResolverSupplier(resolver, 2)));
            }
            case 9: {
                Resolver resolver = (Resolver) obj;
                // All arguments are resolved eagerly, one by one in the order written, each by its
                // own type key.
                return new AppComponent2(
                        (kotlinx.coroutines.CoroutineScope) resolver.get(TypeKeys.keyOf(kotlinx.coroutines.CoroutineScope.class), null, null),
                        (SharedPreferences) resolver.get(TypeKeys.keyOf(SharedPreferences.class), null, null),
                        (Tagged) resolver.get(TypeKeys.keyOf(Tagged.class), null, null),
                        (Marker2) resolver.get(TypeKeys.keyOf(Marker2.class), null, null),
                        (FeatureProvider) resolver.get(TypeKeys.keyOf(FeatureProvider.class), null, null),
                        (InsetsMarker) resolver.get(TypeKeys.keyOf(InsetsMarker.class), null, null),
                        (ClientConfig) resolver.get(TypeKeys.keyOf(ClientConfig.class), null, null),
                        (AppsProvider) resolver.get(TypeKeys.keyOf(AppsProvider.class), null, null),
                        (ModelStore) resolver.get(TypeKeys.keyOf(ModelStore.class), null, null),
                        (MetricsConfig) resolver.get(TypeKeys.keyOf(MetricsConfig.class), null, null),
                        (BadgeStore) resolver.get(TypeKeys.keyOf(BadgeStore.class), null, null),
                        (FeatureConfig) resolver.get(TypeKeys.keyOf(FeatureConfig.class), null, null),
                        (RouteTable) resolver.get(TypeKeys.keyOf(RouteTable.class), null, null),
                        (ReminderStore) resolver.get(TypeKeys.keyOf(ReminderStore.class), null, null),
                        (SyncQueue) resolver.get(TypeKeys.keyOf(SyncQueue.class), null, null),
                        (ThemeHolder) resolver.get(TypeKeys.keyOf(ThemeHolder.class), null, null),
                        (SaveSystemContext) resolver.get(TypeKeys.keyOf(SaveSystemContext.class), null, null),
                        (WidgetStore) resolver.get(TypeKeys.keyOf(WidgetStore.class), null, null),
                        (Validator) resolver.get(TypeKeys.keyOf(Validator.class), null, null),
                        (IconPackInfo) resolver.get(TypeKeys.keyOf(IconPackInfo.class), null, null),
                        (IconLoader) resolver.get(TypeKeys.keyOf(IconLoader.class), null, null),
                        (ClockSettings) resolver.get(TypeKeys.keyOf(ClockSettings.class), null, null),
                        (ThemeSettings) resolver.get(TypeKeys.keyOf(ThemeSettings.class), null, null),
                        (FeatureFlags) resolver.get(TypeKeys.keyOf(FeatureFlags.class), null, null));
            }
            case 10: {
                Resolver resolver = (Resolver) obj;
                return new WidgetBinder(
                        (Tagged) resolver.get(TypeKeys.keyOf(Tagged.class), null, null),
                        (AppRepository) resolver.get(TypeKeys.keyOf(AppRepository.class), null, null),
                        (CalendarSource) resolver.get(TypeKeys.keyOf(CalendarSource.class), null, null),
                        (DataSource) resolver.get(TypeKeys.keyOf(DataSource.class), null, null),
                        (InsetsMarker) resolver.get(TypeKeys.keyOf(InsetsMarker.class), null, null),
                        new LazyProvider(new ResolverSupplier(resolver, 3)),
                        (AnalyticsTracker) resolver.get(TypeKeys.keyOf(AnalyticsTracker.class), null, null),
                        (WidgetSettings) resolver.get(TypeKeys.keyOf(WidgetSettings.class), null, null));
            }
            case 11: {
                // Ignores both arguments and hands back the process-wide FirebaseMessaging
                // instance.
                FirebaseMessaging firebaseMessaging;
                // The call to getInstance is made while holding the monitor of
                // FirebaseMessaging.class, so it is serialized with any other code that
                // synchronizes on that class object.
                synchronized (FirebaseMessaging.class) {
                    firebaseMessaging = FirebaseMessaging.getInstance();
                }
                return firebaseMessaging;
            }
            case 12: {
                Resolver resolver = (Resolver) obj;
                // Returns the provider itself, wrapping selector 1, instead of a resolved value.
                return new LazyProvider(new ResolverSupplier(resolver, 1));
            }
            case 13: {
                Resolver resolver = (Resolver) obj;
                // All three dependencies are resolved eagerly, in argument order.
                return new SavedState(
                        (AppRepository) resolver.get(TypeKeys.keyOf(AppRepository.class), null, null),
                        (SecondaryItem) resolver.get(TypeKeys.keyOf(SecondaryItem.class), null, null),
                        (AccessibilityDelegate2) resolver.get(TypeKeys.keyOf(AccessibilityDelegate2.class), null, null));
            }
            case 14: {
                Resolver resolver = (Resolver) obj;
                // Takes a SavedState from the resolver, so a SavedState binding must exist before
                // this kind is invoked.
                return new StateRestorer(
                        (SavedState) resolver.get(TypeKeys.keyOf(SavedState.class), null, null),
                        (BadgeStore) resolver.get(TypeKeys.keyOf(BadgeStore.class), null, null));
            }
            case 15: {
                Resolver resolver = (Resolver) obj;
                // Two arguments, with selectors 4 and 5, are wrapped as LazyProvider instances
                // while every other argument is resolved immediately, in the order written.
                return new ResultCache(
                        (Context) resolver.get(TypeKeys.keyOf(Context.class), null, null),
                        (SharedPreferences) resolver.get(TypeKeys.keyOf(SharedPreferences.class), null, null),
                        new LazyProvider(new ResolverSupplier(resolver, 4)),
                        new LazyProvider(new ResolverSupplier(resolver, 5)),
                        (GestureConfig) resolver.get(TypeKeys.keyOf(GestureConfig.class), null, null),
                        (Tagged) resolver.get(TypeKeys.keyOf(Tagged.class), null, null),
                        (SecondaryItem) resolver.get(TypeKeys.keyOf(SecondaryItem.class), null, null),
                        (ResultSource) resolver.get(TypeKeys.keyOf(ResultSource.class), null, null),
                        (DrawerState) resolver.get(TypeKeys.keyOf(DrawerState.class), null, null),
                        (BadgeStore) resolver.get(TypeKeys.keyOf(BadgeStore.class), null, null),
                        (RequestHandler) resolver.get(TypeKeys.keyOf(RequestHandler.class), null, null),
                        (EventRouter) resolver.get(TypeKeys.keyOf(EventRouter.class), null, null),
                        (Marker2) resolver.get(TypeKeys.keyOf(Marker2.class), null, null),
                        (AppRepository) resolver.get(TypeKeys.keyOf(AppRepository.class), null, null),
                        (SharedConstants) resolver.get(TypeKeys.keyOf(SharedConstants.class), null, null),
                        (HelpItemFactory) resolver.get(TypeKeys.keyOf(HelpItemFactory.class), null, null),
                        (ShortcutCoordinator) resolver.get(TypeKeys.keyOf(ShortcutCoordinator.class), null, null),
                        (PopupFactory) resolver.get(TypeKeys.keyOf(PopupFactory.class), null, null),
                        (kotlinx.coroutines.CoroutineScope) resolver.get(TypeKeys.keyOf(kotlinx.coroutines.CoroutineScope.class), null, null),
                        (AppsProvider) resolver.get(TypeKeys.keyOf(AppsProvider.class), null, null),
                        (AccessibilityDelegate2) resolver.get(TypeKeys.keyOf(AccessibilityDelegate2.class), null, null));
            }
            case 16: {
                Resolver resolver = (Resolver) obj;
                // Follows the same pattern as kind 15 with a shorter argument list: selectors 6
                // and 7 are wrapped as LazyProvider instances and the rest are resolved
                // immediately.
                return new EditorScope(
                        (Context) resolver.get(TypeKeys.keyOf(Context.class), null, null),
                        (SharedPreferences) resolver.get(TypeKeys.keyOf(SharedPreferences.class), null, null),
                        new LazyProvider(new ResolverSupplier(resolver, 6)),
                        new LazyProvider(new ResolverSupplier(resolver, 7)),
                        (GestureConfig) resolver.get(TypeKeys.keyOf(GestureConfig.class), null, null),
                        (Tagged) resolver.get(TypeKeys.keyOf(Tagged.class), null, null),
                        (SecondaryItem) resolver.get(TypeKeys.keyOf(SecondaryItem.class), null, null),
                        (ResultSource) resolver.get(TypeKeys.keyOf(ResultSource.class), null, null),
                        (kotlinx.coroutines.CoroutineScope) resolver.get(TypeKeys.keyOf(kotlinx.coroutines.CoroutineScope.class), null, null),
                        (AccessibilityDelegate2) resolver.get(TypeKeys.keyOf(AccessibilityDelegate2.class), null, null));
            }
            case 17: {
                Resolver resolver = (Resolver) obj;
                // The try block covers both the Context lookup and the constructor, so a failure
                // in either leads to the fallback.
                try {
                    return new CalculatorHolder((Context) resolver.get(TypeKeys.keyOf(Context.class), null, null));
                } catch (Exception e) {
                    // The exception is logged and not rethrown, so callers always receive an
                    // object, either a CalculatorHolder or the fallback.
                    CoroutineBuilders.logError(e, "Failed to initialize calculator");
                    // Callers must accept the NullDisplayNameResolver type here, because it is
                    // returned in place of a CalculatorHolder.
                    return new NullDisplayNameResolver();
                }
            }
            case 18: {
                // The first argument is an ErrorComponent here, not a Resolver.
                ErrorComponent u = (ErrorComponent) obj;
                // The loading flag is cleared before refresh is called, so refresh runs with
                // isLoading already false.
                u.eventBus.isLoading = false;
                u.eventBus.refresh();
                return UnitResult.INSTANCE;
            }
            case 19: {
                View view = (View) obj;
                ((ClickAction) obj2).clickHandler.invoke(view);
                return UnitResult.INSTANCE;
            }
            case 20: {
                View view = (View) obj;
                ((SecondaryClickAction) obj2).action.invoke(view);
                return UnitResult.INSTANCE;
            }
            case 21: {
                // Unboxes the argument, so a null obj throws NullPointerException. For example, 4
                // yields 5. The obj2 argument is ignored.
                int i = (Integer) obj;
                return i + 1;
            }
            case 22: {
                SettingsPage activityHolder = (SettingsPage) obj;
                // Opens a fixed help article using the activity of the SettingsPage.
                ToastUtils.openUrl(activityHolder.activity, "https://help.app.example/article/173-integrated-calculator");
                return UnitResult.INSTANCE;
            }
            case 23: {
                ((ItemView) obj2).update();
                return UnitResult.INSTANCE;
            }
            case 24: {
                View view = (View) obj;
                // Unlike most view callbacks, this returns the result of getState for the view
                // instead of UnitResult.
                return ((ItemView) obj2).getState(view);
            }
            case 25: {
                View view = (View) obj;
                ViewPredicate predicate = ((PredicateHolder) obj2).predicate;
                // A missing predicate counts as false rather than throwing.
                boolean z = false;
                if (predicate != null) {
                    // The predicate's result is cast to Boolean, so it must return a Boolean.
                    z = ((Boolean) predicate.invoke(view)).booleanValue();
                }
                return Boolean.valueOf(z);
            }
            case 26: {
                ErrorComponent u = (ErrorComponent) obj;
                // Opens a different fixed help article, using the viewScope of the ErrorComponent
                // as the context.
                ToastUtils.openUrl(u.viewScope, "https://help.app.example/article/144-server-not-reachable");
                return UnitResult.INSTANCE;
            }
            case 27: {
                SettingsPage activityHolder = (SettingsPage) obj;
                // The duration argument 0 equals Toast.LENGTH_SHORT, so the message shows only
                // briefly.
                Toast.makeText(activityHolder.activity, R.string.pref_show_clock_summary_disabled_by_widget, 0).show();
                return UnitResult.INSTANCE;
            }
            case 28: {
                // Fold step over context elements, with obj as the running accumulator. Only a
                // ThreadContextElement changes the accumulator; any other element returns it unchanged.
                kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) obj2;
                // Starts from the incoming accumulator, so elements that are not
                // ThreadContextElement pass it through untouched.
                Object result = obj;
                if (element instanceof kotlinx.coroutines.ThreadContextElement) {
                    // An accumulator that is not an Integer counts as 1. For example, a null
                    // accumulator followed by a ThreadContextElement yields 2.
                    Integer num = obj instanceof Integer ? (Integer) obj : null;
                    int count;
                    if (num != null) {
                        count = num;
                    } else {
                        count = 1;
                    }
                    // An Integer accumulator of 0 makes the element itself the result, while any
                    // other count is incremented. For example, 3 followed by a
                    // ThreadContextElement gives 4, and 0 gives the element.
                    result = count == 0 ? element : Integer.valueOf(count + 1);
                }
                return result;
            }
            // Every kind above 28 lands here. It is a fold step that keeps the first ThreadContextElement
            // seen. A non-null accumulator wins; otherwise the element is taken if it is a
            // ThreadContextElement, and null is returned when neither applies.
            default: {
                // The accumulator is cast to ThreadContextElement, so a non-null accumulator of
                // any other type throws ClassCastException.
                kotlinx.coroutines.ThreadContextElement marker = (kotlinx.coroutines.ThreadContextElement) obj;
                kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) obj2;
                kotlinx.coroutines.ThreadContextElement result = null;
                // Once an accumulator is set, it is returned unchanged for every later element,
                // which keeps the first match stable for the rest of the fold.
                if (marker != null) {
                    result = marker;
                } else if (element instanceof kotlinx.coroutines.ThreadContextElement) {
                    result = (kotlinx.coroutines.ThreadContextElement) element;
                }
                return result;
            }
        }
    }
}
