/*
 * Wraps one object in `target` and implements many unrelated callback interfaces on its behalf,
 * each by casting `target` to the type that callback needs. The constructors pick that object and
 * record a kind in `tag`; `onPreferenceClicked` is the only method that reads `tag`. Calling a
 * method whose expected type does not match the stored object throws ClassCastException. The sync
 * path has three steps: `synchronize` builds a `SyncDiff` from a fresh `ChangeCollector`, runs an
 * apply block on the IO scheduler and then a publish block on the main dispatcher.
 * `deleteRemovedEntries` and `applyChangedEntries` write parts of such a diff to the repository
 * database.
 */
package app.core

import android.database.SQLException
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.os.Parcel
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.media3.exoplayer.drm.DrmSession.DrmSessionException

import dralalio.launcher.savesystem.Database

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.nio.channels.FileChannel
import java.util.ArrayList
import java.util.ConcurrentModificationException
import java.util.Objects
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Adapter that wraps a single [target] object and implements several callbacks on its behalf;
 * [tag] identifies the variant that was constructed.
 */
class VariantHolder : MenuPresenterListener, MenuSelectionListener, ChildBoundsCallback, FlingTarget, LoadCallback, InstallResultCallback, InstanceFactory, ProviderSource, PreferenceClickHandler, FileChannelSource, IconLoadCallback, ToggleListener, SessionHandle, BooleanTransform {

    companion object {
        /**
         * One `ComponentVariant(17)` shared by every holder built through the fallback branch of
         * the single-argument constructor.
         */
        @JvmField val sharedInstance = ComponentVariant(17)
    }
    /**
     * Set exactly once by each constructor.
     */
    @JvmField val tag: Int
    /**
     * Stays null only for kind 6; every other constructor stores an object here.
     */
    @JvmField var target: Any? = null

    constructor(kind: Int) {
        tag = kind
        // Kind 21 gets a `FlagCollector`, which `addFlagIf` later uses, and kind 6 keeps `target`
        // null; any other kind, for example 3, gets a composite of PRIMARY and the shared
        // instance.
        when (kind) {
            6 -> {
            }
            21 -> target = FlagCollector()
            else -> target = CompositeComponent(arrayOf<Component>(DefaultComponents.PRIMARY, sharedInstance))
        }
    }

    /**
     * Stores `value` without checking it against `kind`, so the caller must pass an object whose
     * type matches the methods that will be called.
     */
    constructor(kind: Int, value: Any?) {
        tag = kind
        target = value
    }

    constructor(text: EditText) {
        tag = 12
        target = TextFieldHelper(text)
    }

    constructor(threadFactory: WorkerThreadFactory) {
        tag = 25
        // With zero core threads and a SynchronousQueue, each task is handed straight to a thread,
        // so a new thread is created whenever none is idle; idle threads end after 60 seconds, and
        // the pool has no thread limit.
        target = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), threadFactory)
    }

    /**
     * Only the request is kept; `accept` later writes it into a parcel.
     */
    constructor(client: RemoteApiClient, value: RemoteRequest) {
        tag = 29
        target = value
    }

    constructor(settings: AudioSettings) {
        tag = 5
        val builder = AudioAttributes.Builder().setContentType(0).setFlags(0).setUsage(1)
        // The capture-policy and spatialization builder calls exist only from API 29 and API 32,
        // so each one is guarded by its own level.
        if (Platform.sdkInt >= 29) AudioApi29.applyCapturePolicy(builder)
        if (Platform.sdkInt >= 32) AudioApi32.applySpatialization(builder)
        target = builder.build()
    }

    constructor(value: PayloadSource, options: PayloadOptions) {
        tag = 17
        target = value
    }

    fun deleteRemovedEntries(diff: SyncDiff) {
        val trackerList = diff.removedEntries
        // An empty removal list returns before the database is touched.
        if (trackerList.isEmpty()) {
            return
        } else {
            val repo = target as ItemRepository

            try {
                val database: Database = repo.database
                val localAppDao = database.localAppDao()
                // Ids are split by entry type: type 0 goes to the local DAO, 2 to the embedded DAO
                // and 1 to the web-view DAO. For types [0, 1, 0], local gets two ids, embedded
                // gets an empty list and web-view gets one.
                localAppDao.deleteAll(trackerList.filter { it.type == 0 }.map { it.id })
                val embeddedAppDao = database.embeddedAppDao()
                embeddedAppDao.deleteAll(trackerList.filter { it.type == 2 }.map { it.id })
                val webViewAppDao = database.webViewAppDao()
                webViewAppDao.deleteAll(trackerList.filter { it.type == 1 }.map { it.id })
            } catch (e: SQLException) {
                // The SQLException is reported and not rethrown, so deletes that ran before the
                // failure stay in place.
                Helpers.reportException(e)
            }
        }
    }

    override fun onLoadFinished(task: LoadTask, elapsedMs: Long, durationMs: Long) {
        val ui = target as ClockSyncTask

        // Reads the flag under `ClockSync.LOCK` so it sees writes made on other threads; if the
        // flag is false, the failure is an IOException.
        if (synchronized(ClockSync.LOCK) { ClockSync.initialized }) {
            ui.onSyncComplete()
        } else {
            (ui.callback as ClockSyncCallback).onSyncFailed(IOException(ConcurrentModificationException()))
        }
    }

    fun postUpdate(source: UpdateSource, list: ArrayList<*>) {
        (target as MessageSink).dispatch(UpdateMessage(source, list))
    }

    fun resetPanel() {
        (target as PanelHost).panel.reset()
    }

    fun addFlagIf(i: Int, z: Boolean) {
        val mutableMap = target as FlagCollector
        if (z) {
            mutableMap.add(i)
        }
    }

    /**
     * Stub that returns no crypto settings; acquire and release below do nothing, and the scheme
     * id is always `SchemeIds.UNSET`.
     */
    fun cryptoConfig(): CryptoSettings? { return null }

    fun acquireSession(dispatcher: SessionEventDispatcher) {}

    fun schemeUuid(): UUID { return SchemeIds.UNSET }

    fun releaseSession(dispatcher: SessionEventDispatcher) {}

    override fun onMenuModeChange(menu: MenuModel) {
        // The mode change is dropped when no menu callback is set.
        val callback: MenuCallback? = (target as MenuViewCallbacks).menuCallback
        if (callback != null) {
            callback.onMenuModeChange(menu)
        }
    }

    /**
     * Parent bounds come from the layout manager: start is the left padding and end is width minus
     * right padding, so width 1080 with right padding 16 gives 1064.
     */
    override fun parentStart(): Int {
        return (target as ItemLayoutManager).leftPadding()
    }

    override fun onIconLoaded(result: IconResult) {
        val image = result.image
        val ui = target as IconLoadRequest
        val icon: Drawable = ImageDrawables.toDrawable(image, ui.context.resources)
        val co = ApplyIconBlock(ui.iconTarget as IconTarget, icon, ui, null)
        Helpers.launchTask(ui.scope as kotlinx.coroutines.CoroutineScope, null, co, 3)
    }

    override fun onIconFailed() {
        val ui = target as IconLoadRequest
        Helpers.launchTask(ui.scope as kotlinx.coroutines.CoroutineScope, null, ClearIconBlock(ui, null), 3)
    }

    override fun onToggle(z: Boolean): Boolean {
        val state: ToggleState? = (target as SettingsScreen).controller.state
        // `!!` throws NullPointerException when the controller has no state; otherwise the toggle
        // is always accepted.
        state!!.enabled = z
        return true
    }

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        val listener: MenuItemClickListener? = (target as MenuViewCallbacks).itemClickListener
        if (listener != null) {
            // Providers are asked in order, and the first one that handles the item stops the
            // loop; the result is false when there is no listener or no provider handles it.
            for (entry in (listener as ToolbarMenuListener).menuProviders) {
                if (entry.provider.handleItemSelected()) {
                    return true
                }
            }
        }
        return false
    }

    fun handleUncaughtException(settings: SettingsSource, thread: Thread, e: Throwable) {
        val controller = target as CrashController
        // Locking on the controller makes concurrent uncaught exceptions run one at a time. Each
        // one submits a handling task stamped with the current time and blocks until that task
        // finishes.
        synchronized(controller) {
            Objects.toString(e)
            thread.name
            Log.isLoggable("FirebaseCrashlytics", 3)
            val currentTimeMillis = System.currentTimeMillis()
            val task: PendingTask = ((controller.workerHolder as WorkerHolder).worker as CrashWorker)
                .submit(CrashHandlingTask(controller, currentTimeMillis, e, thread, settings))
            try {
                // Any exception from waiting is swallowed, so the handler always returns normally.
                TaskAwait.await(task)
            } catch (ignored: Exception) {
                // failures while waiting for the task are ignored
            }
        }
    }

    suspend fun synchronize(mode: Int, request: SyncRequest): Any? {
        val collector = ChangeCollector(target as ItemRepository)
        val addedEntries = collector.addedEntries
        val updatedEntries = collector.updatedEntries
        val removedEntries = collector.removedEntries
        val movedEntries = collector.movedEntries
        val hiddenEntries = collector.hiddenEntries
        val diff = SyncDiff(addedEntries, updatedEntries, removedEntries, hiddenEntries, movedEntries)
        // The first block's result is returned once the second block has run.
        val result = Helpers.runInContext(IoScheduler.INSTANCE, ApplySyncBlock(target as ItemRepository, request, collector, this, diff, null))
        // The publish block on the main dispatcher runs only after the IO call has returned, and
        // it gets the same `diff` instance.
        Helpers.runInContext(MainDispatcherHolder.dispatcher, PublishSyncBlock(this, diff, mode, null))
        return result
    }

    override fun onCloseMenu(p: MenuModel, z: Boolean) {
        var p = p
        val p1 = p.rootMenu()
        // A submenu is closed through its root menu, so the panel search below matches the root.
        val z1 = p1 != p
        if (z1) {
            p = p1
        }

        val holder = target as WindowDelegate
        val array = holder.panels
        // A null panel array gives length 0, so no panel is found and nothing is closed; null
        // slots are skipped, and the match uses identity.
        val length = array?.size ?: 0
        var panel: MenuPanelState? = null
        var i = 0
        while (i < length) {
            val d: MenuPanelState? = array!![i]
            if (d != null && d.menu === p) {
                panel = d
                break
            }
            i++
        }
        if (panel != null) {
            // For a submenu, the panel is first notified as closed with the root menu and then
            // always closed with `true`; for a root menu, `z` is passed through.
            if (z1) {
                holder.notifyPanelClosed(panel.featureId, panel, p1)
                holder.closePanel(panel, true)
            } else {
                holder.closePanel(panel, z)
            }
        }
    }

    override fun childEnd(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ItemLayoutParams
        // The child end includes its right margin, and `childStart` subtracts the left margin;
        // decorated left 40 with margin 8 gives a start of 32.
        return ItemLayoutManager.decoratedRight(view) + layoutParams.rightMargin
    }

    override fun childAt(i: Int): View? {
        return (target as ItemLayoutManager).childAt(i)
    }

    override fun accept(client: Any?, source: Any?) {
        val serviceClient: ServiceClient = client as RemoteServiceClient
        val completion = source as TaskCompletion
        val callback = ResultCallbackStub(completion, 2)
        val service: RemoteService = serviceClient.service() as RemoteServiceProxy
        val request = target as RemoteRequest
        val parcel = Parcel.obtain()
        // The interface token must come first, followed by the callback binder and the request, in
        // the order the remote side reads them; 3 is the transaction code.
        parcel.writeInterfaceToken(service.descriptor)
        parcel.writeStrongBinder(callback)
        ParcelHelper.writeRequest(parcel, request)
        service.transact(parcel, 3)
    }

    /** Runs [action] on an edit scope of the repository in [target]; a committed spec becomes a pinned item. */
    fun saveAllSuspending(id: Int, action: ObjectFunction, continuation: SaveContinuation): Any? {
        val repo = target as ItemRepository
        // The item key is read from `keyProvider` each time a spec is turned into an event, and
        // the method returns whatever `action` returns.
        val scope = ModifierScope({ repo.resolveItem(it as AbstractIconItem) }) { spec ->
            ClickEvent(spec as ClickSpec, repo.keyProvider.key).also { repo.insertPinnedItem(it) }
        }
        return action.apply(scope)
    }

    fun applyChangedEntries(diff: SyncDiff) {
        val repo = target as ItemRepository
        val stateDao = repo.database.stateDao()
        val database: Database = repo.database
        val typeDao = database.entryTypeDao()
        val entryDao = database.entryDao()
        try {
            for (entry: AppEntry in diff.changedEntries) {
                val id = entry.id
                val type = entry.type
                // Each entry's type is written to both the type table and the entry table, and
                // then its state rows for codes 1 and 3 are cleared.
                typeDao.updateType(type, id)
                val entryId = entry.id
                (entryDao as EntryDaoImpl).update(type, entryId)
                val key = entry.key()
                stateDao.clear(key, 1)
                stateDao.clear(key, 3)
            }
        } catch (e: SQLException) {
            // On SQLException the loop stops; entries already processed stay updated and the error
            // is only reported.
            Helpers.reportException(e)
        }
    }

    override fun createInstance(): Any {
        try {
            return (target as Constructor<*>).newInstance()
        } catch (e: InstantiationException) {
            // Instantiation failures and the constructor's own exception are wrapped in
            // RuntimeException, so callers see the real cause; an access failure becomes an
            // AssertionError.
            throw RuntimeException("Failed to invoke $target with no args", e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException("Failed to invoke $target with no args", e.targetException)
        } catch (e: IllegalAccessException) {
            throw AssertionError(e)
        }
    }

    /**
     * Throws ClassCastException if `target` is not a DrmSessionException.
     */
    fun sessionError(): DrmSessionException { return target as DrmSessionException }

    override fun parentEnd(): Int {
        val ui = target as ItemLayoutManager
        return ui.width - ui.rightPadding()
    }

    fun needsSecureDecoder(s: String): Boolean { return false }

    override fun onInstallResult(i: Int, serializable: Serializable?) {
        if (i == 6 || i == 7 || i == 8) {
            val error = serializable as Throwable?
        }
        (target as ProfileInstallReceiver).setResultCode(i)
    }

    override fun childStart(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ItemLayoutParams
        return ItemLayoutManager.decoratedLeft(view) - layoutParams.leftMargin
    }

    /**
     * Returns the negated vertical scroll factor of the view's context.
     */
    override fun scaledScrollFactor(): Float { return -(target as NestedScrollView).context.let { androidx.core.view.ViewConfigurationCompat.getScaledVerticalScrollFactor(android.view.ViewConfiguration.get(it), it) } }

    /**
     * A cancelled load reports neither success nor failure to the sync callback.
     */
    override fun onLoadCancelled(task: LoadTask, elapsedMs: Long, durationMs: Long, released: Boolean) {}

    fun sessionState(): Int { return 1 }

    override fun startFling(f: Float): Boolean {
        // A zero velocity returns false without scrolling. Otherwise any running fling is stopped
        // first, and the velocity is truncated to an int, so 1234.9 becomes 1234.
        if (f != 0F) {
            stopFling()
            (target as NestedScrollView).fling(f.toInt())
            return true
        } else {
            return false
        }
    }

    override fun onPreferenceClicked(preference: SettingsEntry): Boolean {
        when (tag) {
            // Kind 3 logs an event and opens a page; every other kind queues a `ViewModelAction`
            // with code 5 on the view model's dispatcher. Both branches return false.
            3 -> {
                val obj: BaseSettingsFragment = target as SettingsFragment
                Tracking.logEvent(obj.tracker, "pref_advanced")
                Links.open(obj.activity, "https://app.example/tos")
                return false
            }
            else -> {
                val viewModel = (target as SettingsPage).viewModel as SettingsViewModel
                val action = ViewModelAction(viewModel, 5)
                (viewModel.dispatcher as TaskQueue).execute(action)
                return false
            }
        }
    }

    // Kind 18 (tint switch): the change is always taken; screens read the stored value when built.
    override fun accept2(invoke: Boolean): Boolean = true

    /**
     * `startFling` calls this before each new fling.
     */
    override fun stopFling() {
        (target as NestedScrollView).smoothScrollBy(0, 0)
    }

    @Throws(FileNotFoundException::class)
    override fun openChannel(): FileChannel {
        // A missing file throws FileNotFoundException; the caller owns the channel, and closing it
        // also closes the stream.
        return FileInputStream(target as File).channel
    }

    override fun onLoadFailed(task: LoadTask, e: IOException, i: Int): RetryDecision {
        ((target as ClockSyncTask).callback as ClockSyncCallback).onSyncFailed(e)
        // Each load failure is passed to the sync callback, and no retry is requested.
        return WorkerHolder.NO_RETRY
    }

    override fun onOpenSubMenu(p: MenuModel): Boolean {
        // Only the root menu is reported, and only while the action bar is shown, the window has a
        // callback and the delegate is not destroyed; the method always returns true.
        if (p === p.rootMenu()) {
            val holder = target as WindowDelegate
            if (holder.actionBarShown) {
                val callback: Window.Callback? = holder.window.callback
                if (callback != null && !holder.destroyed) {
                    callback.onMenuOpened(108, p)
                }
            }
        }
        return true
    }
}
