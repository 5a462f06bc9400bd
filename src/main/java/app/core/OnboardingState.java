/*
 * Holds the screen currently shown in a list-based onboarding UI, swaps it for others, and
 * publishes each new screen's identity through screenLiveData. replaceScreen is the common path:
 * it runs the queued pending actions, ignores a screen equal to the current one, detaches the old
 * screen and cancels its scope, binds and attaches the new one, publishes it and closes any open
 * popup. setHomeScreen stores the home screen that commitPendingScreen, applyPendingConfig and
 * onGroupChanged later build on, so it must run first. The displayed items live in listDiffer:
 * submitList replaces them and reports changes to its callback, while removeExpiredItems and
 * focusItemAt read them. Installer events are collected in pendingEvents and handled by a runnable
 * posted to the main thread.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class OnboardingState extends StackNavigator implements ScreenStateListener, ScreenCallbacks, PopupView, BundleLauncher {
    public final androidx.recyclerview.widget.ListUpdateCallback listCallback;
    public final ItemListView recyclerView;
    public final AppComponents2 stateProvider;
    public final SetupState lifecycleOwner;
    public final TransitionConfig transitionConfig;
    public final PrefsHelper screenFactory;
    public final InsetsMarker backHandler;
    public final RefreshQueue actionQueue;
    public final ScreenDependencies itemsSource;
    public final ItemHolder itemHolder;
    public final ItemBinder itemBinder;
    public final AppRepository appRepository;
    public final ListDiffer listDiffer;
    public final AdapterBridge adapterBridge;
    public final EventQueue eventDispatcher;
    /**
     * Profile queries from installer events; onItemAdded posts flushRunnable only when it finds
     * this list empty, so events added before the list is cleared lead to a single post.
     */
    public final ArrayList pendingEvents;
    public final Handler mainHandler;
    public final androidx.lifecycle.MutableLiveData screenLiveData;
    /**
     * Refers to the same object as screenLiveData, so values set through either reach observers of
     * both.
     */
    public final androidx.lifecycle.MutableLiveData screenLiveDataAlias;
    public final FlushRunnable flushRunnable;
    /**
     * Null until setHomeScreen or replaceScreen assigns it; replaceScreen, showFrom and
     * getCurrentScreenHost dereference it.
     */
    public AbstractSessionNode currentScreen;
    /**
     * The home screen stored by setHomeScreen; commitPendingScreen returns to it,
     * applyPendingConfig wraps it and onGroupChanged updates its items.
     */
    public HomeFragment pendingScreen;
    /**
     * True only while replaceScreen detaches the old screen and binds the new one, so a
     * replaceScreen call made from inside those steps throws instead of nesting.
     */
    public boolean isTransitioning;
    public boolean isFirstLoad;
    public SectionItem transitionHost;
    /**
     * Each entry has launchHomeScreen called at the start of every replaceScreen call; nothing in
     * this class removes entries, so they run again on each later call.
     */
    public final ArrayList pendingActions;
    /** Opens the bundle popup from the home screen's floating buttons; set once the home screen is shown. */
    public BundleLauncher bundleLauncher;

    public OnboardingState(androidx.recyclerview.widget.ListUpdateCallback listCallback, ItemListView recyclerView, AppComponents2 stateProvider, SetupState lifecycleOwner, TransitionConfig transitionConfig, PrefsHelper screenFactory, InsetsMarker backHandler, RefreshQueue actionQueue, ScreenDependencies itemsSource, ItemHolder itemHolder, ItemBinder itemBinder, AppRepository appRepository, ItemFactory itemFactory, PopupHost popupHost, AccessibilityDelegate2 visibilityHost, CoroutineScopeHolder scopeHolder, Emitter emitter) {
        this.listCallback = listCallback;
        this.recyclerView = recyclerView;
        this.stateProvider = stateProvider;
        this.lifecycleOwner = lifecycleOwner;
        this.transitionConfig = transitionConfig;
        this.screenFactory = screenFactory;
        this.backHandler = backHandler;
        this.actionQueue = actionQueue;
        this.itemsSource = itemsSource;
        this.itemHolder = itemHolder;
        this.itemBinder = itemBinder;
        this.appRepository = appRepository;
        // Built here with this class as its first argument; adapterBridge wraps this same
        // instance, so it must be created first.
        this.listDiffer = new ListDiffer(this, popupHost, scopeHolder, itemBinder, itemFactory);
        this.isFirstLoad = true;
        this.adapterBridge = new AdapterBridge(this.listDiffer, visibilityHost);
        this.eventDispatcher = new EventQueue();
        this.pendingEvents = new ArrayList();
        // Bound to the main looper, so the flush posted by onItemAdded runs on the UI thread
        // whatever thread posts it.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.screenLiveData = new androidx.lifecycle.MutableLiveData();
        this.screenLiveDataAlias = this.screenLiveData;
        this.flushRunnable = new FlushRunnable(26, this);
        this.pendingActions = new ArrayList();
        ((SettingsRepository) emitter).viewScope.register(this);
        ((RegistrationTarget) this.screenFactory).register(this);
    }

    // Notifies a change for every item whose expiry time has passed.
    @Override
    public final void removeExpiredItems() {
        // Read once so every item is compared against the same instant.
        long currentTimeMillis = System.currentTimeMillis();
        int index = 0;
        for (Object obj : this.listDiffer.items) {
            int nextIndex = index + 1;
            // The index can only go negative if the count wraps past Integer.MAX_VALUE; the helper
            // throws in that case.
            if (index < 0) {
                KoinGlobals.throwIndexOverflow();
                throw null;
            }
            ActionView item = (ActionView) obj;
            if (item instanceof ExpiringItem) {
                ExpiryInfo expiry = ((ExpiringItem) item).state.getState().expiry;
                // A null expiry means the item never expires; the test is strict, so with
                // expiresAt 1000 a check at 1000 reports nothing and one at 1001 reports
                // onChanged(index, 1, 3).
                if (expiry != null && currentTimeMillis > expiry.expiresAt) {
                    // The item is not removed; only a one-item change at its position is reported,
                    // so the adapter rebinds it.
                    this.listDiffer.callback.onChanged(index, 1, 3);
                }
            }
            index = nextIndex;
        }
    }

    public final ScreenType getCurrentScreenHost() {
        AbstractSessionNode screen = this.currentScreen;
        if (screen == null) {
            screen = null;
        }
        // This identity is the value replaceScreen and setHomeScreen publish to screenLiveData.
        return screen.identity;
    }

    @Override
    public final void onTransitionFinished(TransitionEvent transitionEvent) {
    }

    /**
     * Returns false when newScreen equals the current screen and true after a swap; only
     * commitPendingScreen passes the result on.
     */
    public final boolean replaceScreen(AbstractSessionNode newScreen) {
        ArrayList actions = this.pendingActions;
        int size = actions.size();
        int index = 0;
        // Pending actions run before the equality check, so they run even when the screen does not
        // change.
        while (index < size) {
            Object entry = actions.get(index);
            index++;
            BaseLauncherActivity action = (BaseLauncherActivity) entry;
            // Every action must have resume tracking enabled; the first that does not throws
            // IllegalStateException, leaving the screen unchanged and later actions unrun.
            if (!action.isResumeTrackingEnabled()) {
                throw new IllegalStateException("Check failed.");
            }
            action.launchHomeScreen();
        }
        AbstractSessionNode screen = this.currentScreen;
        if (screen == null) {
            screen = null;
        }
        if (ObjectUtils.equals(screen, newScreen)) {
            return false;
        }
        // Stops a swap started from within another swap's detach or bind steps.
        if (this.isTransitioning) {
            throw new IllegalArgumentException("Updated screen during screen transition");
        }
        this.isTransitioning = true;
        AbstractSessionNode oldScreen = this.currentScreen;
        if (oldScreen == null) {
            oldScreen = null;
        }
        // The old screen is detached before its scope is cancelled, and its scope is cancelled
        // only if it is still active.
        oldScreen.markDetached();
        AbstractSessionNode activeScreen = this.currentScreen;
        if ((activeScreen != null ? activeScreen : null).isActive()) {
            AbstractSessionNode scopedScreen = this.currentScreen;
            if (scopedScreen == null) {
                scopedScreen = null;
            }
            scopedScreen.cancelScope();
        }
        // Assigned before binding, so code run by bindScope or attachToScope already sees
        // newScreen as current.
        this.currentScreen = newScreen;
        // Only an active screen gets a bound scope, but attachToScope below runs for every new
        // screen.
        if (newScreen.isActive()) {
            newScreen.bindScope();
        }
        // Cleared before attachToScope, so a replaceScreen triggered while attaching is allowed to
        // proceed.
        this.isTransitioning = false;
        AbstractSessionNode attachedScreen = this.currentScreen;
        if (attachedScreen == null) {
            attachedScreen = null;
        }
        attachedScreen.attachToScope();
        // Published only after the new screen is attached.
        this.screenLiveData.setValue(getCurrentScreenHost());
        AppRepository appRepository = this.appRepository;
        PopupBase dialogPopup = appRepository.getCurrentSubscriber();
        // A popup that is showing is closed when the screen changes, without bringing back its parent.
        if (dialogPopup != null) {
            dialogPopup.parent = null;
            appRepository.dismiss(dialogPopup);
        }
        return true;
    }

    /**
     * Three paths: an empty current list takes newList whole, e.g. 4 new items give onInserted(0,
     * 4); replaceAll with 3 old and 5 new items reports onRemoved(0, 3) then onInserted(0, 5)
     * without diffing; otherwise DiffUtil computes the moves, inserts and removals.
     */
    public final void submitList(List newList, boolean replaceAll) {
        ListDiffer listDiffer = this.listDiffer;
        // When the current list is empty, replaceAll makes no difference.
        if (listDiffer.items.isEmpty()) {
            listDiffer.items = newList;
            listDiffer.callback.onInserted(0, newList.size());
        } else {
            if (replaceAll) {
                listDiffer.callback.onRemoved(0, listDiffer.items.size());
                listDiffer.items = newList;
                listDiffer.callback.onInserted(0, newList.size());
                return;
            }
            List oldList = listDiffer.items;
            listDiffer.submit(newList, androidx.recyclerview.widget.DiffUtil.calculateDiff(new ListDiffCallback(oldList, newList)));
        }
    }

    /**
     * Wraps the stored home screen in a new SearchToolbarPresenter built from transitionConfig's
     * parts and makes it current; setHomeScreen must have run first.
     */
    public final void applyPendingConfig() {
        HomeFragment homeScreen = this.pendingScreen;
        if (homeScreen == null) {
            homeScreen = null;
        }
        TransitionConfig transitionConfig = this.transitionConfig;
        replaceScreen(new SearchToolbarPresenter(homeScreen, transitionConfig.editorScope, transitionConfig.tracker, transitionConfig.insets, transitionConfig.options, transitionConfig.metrics, transitionConfig.badgeStore, transitionConfig.flags));
    }

    @Override
    public final void onItemAdded(ProfileQuery profileQuery, ProfileHint profileHint, boolean fromInstaller) {
        // Events not from the installer are dropped.
        if (!fromInstaller) {
            return;
        }
        ArrayList arrayList = this.pendingEvents;
        // Only the first event into an empty list posts flushRunnable; later ones just append, so
        // three events before a flush give one post and a list of three.
        if (arrayList.isEmpty()) {
            this.mainHandler.post(this.flushRunnable);
        }
        arrayList.add(profileQuery);
    }

    /**
     * Makes home the screen that leaving any other screen returns to, and the current one when the
     * stack shows none yet.
     */
    public final void setHomeScreen(HomeFragment home) {
        this.pendingScreen = home;
        // Routes the home screen's floating buttons to showFrom below.
        this.bundleLauncher = this;
        // Bypasses replaceScreen, so no pending actions run and no popup is closed; binding,
        // attaching and publishing follow the order replaceScreen uses.
        if (this.currentScreen == null) {
            this.currentScreen = home;
            home.bindScope();
            home.attachToScope();
            this.screenLiveData.setValue(getCurrentScreenHost());
        }
    }

    /**
     * A tap on the home screen's button: a button that opens the launcher's target opens the search
     * screen; any other acts on the screen shown.
     */
    @Override
    public final void showFrom(View anchor) {
        // Needs a current screen; setHomeScreen assigns one if none is set.
        HeaderItem item = this.currentScreen.getHeaderItem();
        if (item != null && item.launchesTarget) {
            // Goes through replaceScreen, so pending actions run and an open popup is closed.
            applyPendingConfig();
        } else {
            this.currentScreen.onViewAttached(anchor);
        }
    }

    /**
     * Returns false when home is already the current screen.
     */
    public final boolean commitPendingScreen() {
        HomeFragment homeScreen = this.pendingScreen;
        return replaceScreen(homeScreen != null ? homeScreen : null);
    }

    @Override
    public final void onProgressChanged(int progress, SuspendOwnerState state) {
    }

    @Override
    public final void onSelectionChanged(Set firstSet, Set secondSet, Set thirdSet) {
    }

    // Gives focus to the n-th focusable item (counting from 1), starting at the layout manager's reported position.
    public final void focusItemAt(RecyclerScrollHost host, int focusIndex) {
        if (focusIndex <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Starts at the first visible position; with a layout manager that is not a
        // LinearLayoutManager, or when findFirstVisibleItemPosition reports -1 because nothing is
        // shown, the scan starts at 0.
        Integer startPosition = null;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = host.recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        if (linearLayoutManager != null) {
            int layoutPosition = linearLayoutManager.findFirstVisibleItemPosition();
            startPosition = layoutPosition == -1 ? null : Integer.valueOf(layoutPosition);
        }
        int intValue = startPosition == null ? 0 : startPosition.intValue();
        List list = this.listDiffer.items;
        int size = list.size();
        int focusableCount = 1;
        // Positions without a bound ItemRecord holder and FixedHeightItem entries are skipped
        // without counting, as are views that are not focusable. For focusIndex 2 starting at 5,
        // with 5 focusable, 6 not and 7 focusable, position 7 is chosen; with too few focusable
        // items nothing happens.
        for (int position = intValue; position < size; position++) {
            ActionView item = (ActionView) list.get(position);
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder = host.recyclerView.findViewHolderForAdapterPosition(position);
            ItemRecord record = holder instanceof ItemRecord ? (ItemRecord) holder : null;
            if (record != null && !(item instanceof FixedHeightItem)) {
                View view = record.itemView;
                if (!view.isFocusable()) {
                    continue;
                } else {
                    if (focusableCount == focusIndex) {
                        // The chosen item is bound through itemBinder with its holder and view,
                        // and the scan stops.
                        item.bindTo(this.itemBinder, record, view);
                        return;
                    }
                    focusableCount++;
                }
            }
        }
    }

    @Override
    public final boolean onSearchQuery(SearchQuery searchQuery, CharSequence charSequence) {
        // Always returns false.
        return false;
    }

    /**
     * Wraps the item in a new ItemDetailSession built from the screen dependencies and makes it the
     * current screen.
     */
    public final void pushScreen(AbstractIconItem item, CacheKeyResolver resolver) {
        ScreenDependencies dependencies = this.itemsSource;
        // A new session is built on each call, so whether replaceScreen treats it as a change
        // depends on its equality with the current screen.
        ItemDetailSession session = new ItemDetailSession(resolver, item, dependencies.editorScope, dependencies.insets, dependencies.prefs, dependencies.downloader, dependencies.iconLoader, dependencies.dispatcher, dependencies.logger, dependencies.scope, dependencies.repository);
        replaceScreen(session);
    }

    public final void requestRefresh(boolean force) {
        RefreshQueue actionQueue = this.actionQueue;
        // With no pending items the force flag is unused: ApplyTarget is launched in the queue's
        // scope and nothing is enqueued.
        if (actionQueue.registry.state.pendingItems.isEmpty()) {
            CoroutineLauncher2.launch(actionQueue.scope, new ApplyTarget(5, actionQueue));
            return;
        }
        // Otherwise the request carries force with the request's loader and scope, and the
        // onboarding manager flag is set afterwards.
        actionQueue.enqueue(new EnqueueAction(force, actionQueue.request.loader, actionQueue.request.scope));
        ((OnboardingManager) actionQueue.onboardingManager).setFlag(true, 8L);
    }

    @Override
    public final void onResumed() {
    }

    /** Closes the popup in front, if any, without bringing back its parent. */
    public final void onStop() {
        // Same dismissal replaceScreen performs after a swap.
        PopupBase popup = this.appRepository.getCurrentSubscriber();
        if (popup != null) {
            popup.parent = null;
            this.appRepository.dismiss(popup);
        }
    }

    @Override
    public final void onGroupChanged(ItemGroup shownShortcutList, List firstList, List secondList, List thirdList, List fourthList, boolean flag, boolean skipUpdate) {
        // The id is only applied for type 1, and never when skipUpdate is set.
        if (skipUpdate || shownShortcutList.type != 1) {
            return;
        }
        // Shared context passed to the home screen's update below.
        ContextHolder contextHolder = ContextHolder.instance;
        PackedId.Companion.getClass();
        int color = shownShortcutList.id;
        // Splits the packed id into its low 24 bits and its top 8 bits, e.g. 0x05123456 gives
        // 0x123456 and 5; the unsigned shift keeps the top part in 0..255.
        PackedId componentId = new PackedId(16777215 & color, color >>> 24);
        HomeFragment homeScreen = this.pendingScreen;
        if (homeScreen == null) {
            homeScreen = null;
        }
        // Only the single decoded id is updated, on the home screen stored by setHomeScreen.
        homeScreen.updateItemsByIds(contextHolder, Collections.singletonList(componentId));
        // The transition host is then asked to refresh.
        SectionItem refreshTarget = this.transitionHost;
        (refreshTarget != null ? refreshTarget : null).onRefresh();
    }
}
