/*
 * Builds an item's popup on the home screen and keeps its lists in step with later notification
 * and group changes. showPopup finds the owner's group on Dispatchers.IO, loads related items and
 * entries, and passes them to the PopupAdapter. It then waits for the home overlay to stop
 * animating before it returns a PopupWindow. Later reloads go through loadAndRefresh into
 * updateItems, and pendingPopup holds at most one request at a time. Once showPending sets
 * popupShown, every later reload turns into dismissPopup.
 */
package app.core

import android.graphics.Point
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.notification.NotificationListener
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads and shows the popup of an item.
 */
class PopupController(
        private val popupHost: PopupHost,
        private val owner: AbstractIconItem,
        private val anchor: Point,
        private val animate: Boolean,
        private val readOnly: Boolean,
        adapterListener: AdapterListener,
        private val coroutineScopeHolder: CoroutineScopeHolder,
        private val iconCache2: IconCache2,
        private val loader: PopupDataSource,
        private val config: PopupConfig,
        private val settings: PopupSettings,
        private val environment: PopupEnvironment,
        private val factory: PopupFactory,
        private val callback: Tagged,
        private val dispatcher: CoroutineScope2,
        emptyHandler: EmptyHandler,
        selectionCallback: SelectionCallback
) : PopupBase(), PopupView, PopupEventListener {
    /**
     * Holds the highest priority among the group's entries and is reset each time buildPopupModel
     * builds a model; it keeps its old value when the group is empty.
     */
    var maxPriority = 0
    var initialized = false
    /**
     * Only showPending sets this and nothing here clears it, so from then on every loadAndRefresh
     * call dismisses instead of reloading.
     */
    @JvmField var popupShown = false
    /**
     * While this is the owner, loadAndRefresh uses the owner query; otherwise it queries by this
     * item's index in items.
     */
    private var selectedItem: AbstractIconItem = owner
    private val adapter = PopupAdapter(owner, selectionCallback, coroutineScopeHolder, adapterListener, emptyHandler)
    /**
     * True when any loaded entry reports an empty state; dismissPopup sets it to false after it
     * inserts a follow-up model.
     */
    val emptyState = MutableState(false)
    fun getSelectedKey(): ProfileQuery = selectedItem.key
    fun getSettingsOwner(): IconCache2 = iconCache2
    fun getEntries(): List<NotificationModel> = adapter.entries

    /**
     * Related items of the owner, reloaded by showPopup and refresh; buildItems turns each one, in
     * order, into one PopupItem.
     */
    private var items: Collection<AbstractIconItem> = emptyList()
    private var currentGroup: PopupGroup? = null
    private var uiState: ClickEvent? = null

    /**
     * showPending refuses while this is non-null, and dismissPopup consumes it.
     */
    @JvmField val pendingPopup: MutableState<PopupRequest?> = MutableState()

    override suspend fun invoke(activityContext: ActivityContext): Any? = showPopup(activityContext)

    override fun getUiState(): ClickEvent? {
        return uiState
    }

    override fun setUiState(uiState: ClickEvent) {
        this.uiState = uiState
    }

    override fun registerCallback() {
        callback.register(this)
    }

    override fun unregisterCallback() {
        active = false
        callback.unregister(this)
    }

    override suspend fun showPopup(activityContext: ActivityContext): PopupWindow {
        // Only HomeActivity is accepted, because its homeOverlay is needed below.
        if (activityContext !is HomeActivity) {
            throw IllegalArgumentException("Popups can only be shown on the HomeActivity")
        }
        // checkNotNull throws IllegalStateException if popupHost finds no group for the owner.
        currentGroup = checkNotNull(withContext(Dispatchers.IO) {
            popupHost.findGroup(owner)
        })
        items = popupHost.itemRepository.getRelatedItems(owner)
        val entries = popupHost.dataSource.load(owner, ItemQuery(2, 0, 6, 0))
        // populate is false, so only the entries are passed here; showContent supplies the item
        // list next.
        updateItems(null, entries, false)
        markAllSeen()

        // Non-animated popups get the overflow model and animated ones get the group model; the
        // result is null when the group has no entries.
        val model = buildPopupModel(currentGroup!!, !animate)
        adapter.showContent(model, buildItems(), entries)

        val overlay = activityContext.homeOverlay
        // Wait until the home screen has finished animating
        while (overlay.isAnimating) {
            // Polls every 100 ms; an animation lasting 250 ms lets this return after about 300 ms.
            delay(100L)
        }
        return PopupWindow(activityContext, this, popupHost, coroutineScopeHolder, overlay, environment)
    }

    override fun onSelectionChanged(selected: Set<*>, unselected: Set<*>, all: Set<*>) {

    }

    suspend fun updateItems(recyclerView: RecyclerView?, updatedItems: List<NotificationModel>, populate: Boolean) {
        // When populate is true, the popup items are also rebuilt from the current items;
        // otherwise only the entries change.
        if (populate) adapter.onDataChanged(recyclerView, items = buildItems(), newItems = updatedItems)
        else adapter.onDataChanged(recyclerView, newItems = updatedItems)

        // Only a single-entry result sets a pending request from its details; zero entries or two
        // or more clear it.
        setPendingPopup(if (updatedItems.size == 1) updatedItems.first().details.request else null, true)
        emptyState.value = updatedItems.any { it.state.isEmpty }

        if (!LauncherState.isPreviewMode) {
            val key = owner.key
            NotificationListener.instance?.onPopupShown(key)
        }
    }

    suspend fun refresh(view: RecyclerView?) {
        items = popupHost.itemRepository.getRelatedItems(owner)
        loadAndRefresh(view, true)
        markAllSeen()
    }

    /**
     * Shows [request] unless another popup request is pending.
     */
    suspend fun showPending(recyclerView: RecyclerView?, request: PopupRequest): Boolean {
        // Returns false and changes nothing while a request is pending.
        if (pendingPopup.value != null) return false
        // This is set before loadAndRefresh, so that call dismisses rather than reloads.
        popupShown = true
        setPendingPopup(request, true)
        loadAndRefresh(recyclerView, false)
        return true
    }

    suspend fun loadAndRefresh(recyclerView: RecyclerView?, populate: Boolean) {
        if (popupShown) {
            dismissPopup()
            return
        }

        val query = if (selectedItem == owner) {
            ItemQuery(2, 0, 6, 0)
        } else {
            // If selectedItem is fourth in items, this becomes ItemQuery(3, 3, 4, 0); indexOf
            // gives -1 when it is not in items.
            ItemQuery(3, items.indexOf(selectedItem), 4, 0)
        }
        val newItems = loader.load(selectedItem, query)

        if (newItems.isEmpty()) {
            // An empty result closes the host only if the adapter still has entries, has no items
            // and this is not a populating refresh. Otherwise updateItems gets the empty list,
            // which clears the pending request and emptyState.
            if (adapter.entries.isNotEmpty() && !adapter.hasItems() && !populate) {
                popupHost.close()
                return
            }
        }
        updateItems(recyclerView, newItems, populate)
    }

    fun dismiss() {
        popupHost.close()
    }

    suspend fun dismissPopup() {
        val request = pendingPopup.value
        if (request == null) {
            popupHost.close()
            return
        }
        val notification = request.notification
        val group = iconCache2.findGroup(notification.itemKey)
        // Matches by identity, or by the same summary flag and status bar notification key, so an
        // equal copy in the group still counts.
        val match = group?.notifications?.firstOrNull {
            notification === it || (notification.isSummary == it.isSummary &&
                    notification.statusBarNotification.key == it.statusBarNotification.key)
        }
        if (match == null) {
            popupHost.close()
            return
        }

        val details = withContext(Dispatchers.IO) {
            match.loadDetails()
        }

        var next: PopupRequest? = null
        val followUp = details.request
        // With a follow-up, the match is wrapped in a NotificationModel and added to the adapter's
        // sorted items, and the follow-up becomes the new pending request; without one, the
        // pending request is cleared.
        if (followUp != null) {
            val query = ItemQuery(2, 0, 6, 0)
            val model = NotificationModel(match, owner, details, query, true, true, config.iconCache,
                    config.textStyle, config.colors, config.actions)
            val sortedList = adapter.sortedItems
            val models = arrayOf<PopupModel>(model)
            sortedList.throwIfInMutationOperation()
            @Suppress("UNCHECKED_CAST")
            val copy = java.lang.reflect.Array.newInstance(sortedList.itemClass, 1) as Array<Any?>
            System.arraycopy(models, 0, copy, 0, 1)
            sortedList.addAllInternal(copy)
            emptyState.value = false
            next = followUp
        }
        // show is false, so recentLaunch is left untouched.
        setPendingPopup(next, false)
    }

    fun markAllSeen() {
        try {
            val group = iconCache2.findGroup(owner.key)
            if (group != null) {
                val summary = group.summary
                // Only an unseen summary triggers marking; then every notification in the group is
                // marked seen. Exceptions are logged and dropped, so showPopup and refresh carry
                // on.
                if (summary != null && !summary.seen) {
                    for (notification in group.notifications) {
                        notification.seen = true
                    }
                }
            }
        } catch (e: Exception) {
            logError(e)
        }
    }

    override fun onGroupChanged(group: ItemGroup, list: List<*>, list1: List<*>, list2: List<*>, list3: List<*>,
            z: Boolean, z1: Boolean) {
        // For the shown group, a non-overflow model is rebuilt and pushed without a RecyclerView.
        if (group == currentGroup) {
            val model = buildPopupModel(currentGroup!!, false)
            adapter.onDataChanged(null, model)
            return
        }
        // A type 1 group whose id matches the owner's container triggers a refresh, launched on
        // dispatcher because refresh suspends.
        if (group.type == 1 && group.id == owner.container.id()) {
            dispatcher.launch {
                refresh(null)
            }
        }
    }

    fun setPendingPopup(request: PopupRequest?, show: Boolean) {
        if (show) {
            val launch = popupHost.recentLaunch
            // A recent launch is kept for 10 minutes, and only while it belongs to this app
            if (launch != null && System.currentTimeMillis() - launch.time < 600000L) {
                // A launch 300000 ms old with the same key on an AppIconRequest owner is kept; one
                // 660000 ms old is cleared whatever its key.
                if (owner !is AppIconRequest || launch.key != owner.key) popupHost.recentLaunch = null
            } else popupHost.recentLaunch = null
        }

        pendingPopup.value = request
    }

    fun buildItems(): ArrayList<PopupItem> {
        val list = ArrayList<PopupItem>(items.size)
        items.forEachIndexed { index, x ->
            val enabled = !readOnly && x !is StaticItem
            val notification = iconCache2.notificationFor(x)

            // Items with a notification get a NotificationPopupItem that also records whether the
            // item is the selected one; all others get a plain PopupItem.
            val entry = if (notification != null) NotificationPopupItem(owner, x, notification, index, enabled,
                    x == selectedItem, popupHost, settings.factory, settings.iconCache)
            else PopupItem(owner, x, index, enabled, factory)
            list.add(entry)
        }
        return list
    }

    private fun buildPopupModel(group: PopupGroup, overflow: Boolean): PopupModel? {
        val entries = group.items
        if (entries.isEmpty()) return null
        // maxOf cannot fail here, because an empty list already returned null above.
        maxPriority = entries.maxOf { x -> x.priority }
        return if (overflow) OverflowPopupModel(owner, entries, factory, this)
        else GroupPopupModel(owner, entries, this, this)
    }
}
