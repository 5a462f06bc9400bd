/*
 * Manages the launcher's app widgets. It allocates and binds widget IDs, runs provider configure
 * activities, creates widget items through a repository runner, lists installable providers with
 * per-manufacturer filtering, and caches resolved widget sizes. Adding a widget runs bindWidget,
 * then configureWidget if needed, then createWidget, and the allocated ID is released if a later
 * step throws WidgetCreationException. Hosts are held weakly, and currentHost returns the most
 * recently added host that is still alive. sizeCache is keyed by widget ID, and releaseWidgetId
 * clears the entry for that ID.
 */
package app.core

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.database.SQLException
import android.os.Bundle
import android.os.TransactionTooLargeException
import android.os.UserHandle
import android.util.SparseArray
import dralalio.launcher.R
import dralalio.launcher.shortcut.AddItemActivity
import dralalio.launcher.util.exception.EntityException
import dralalio.launcher.widget.UserCanceledWidgetCreationException
import dralalio.launcher.widget.WidgetCreationException
import java.lang.ref.WeakReference

class WidgetHostManager(
    val context: Context,
    val profileProvider: AppsProvider, // ref for profiles
    val dispatcher: InsetsMarker, // ref for result tunnel
    val scope: CoroutineScope2,
    val runner: Marker2,
    val sessionFactory: WidgetSessionFactory,
    val activityFactory: SheetHolderWrapper
) : WidgetHost, HostListener {

    val widgetManager = AppWidgetManager.getInstance(context)
    /**
     * Weak references, so a host that is no longer used can be collected; currentHost skips
     * cleared entries.
     */
    val hostReferences = ArrayList<WeakReference<LauncherWidgetHost>>()
    val cache = LruWidgetCache(9)
    val actionQueue = ActionQueue()

    /**
     * Holds sizes computed by resolveSizeInfo, keyed by app widget ID; releaseWidgetId removes the
     * entry when its ID is deleted.
     */
    val sizeCache = SparseArray<WidgetSize>()

    /** The home screen's widget host, listening while the launcher runs. */
    val homeHost = LauncherWidgetHost(context, 1024).also { hostReferences.add(WeakReference(it)); it.startListening() }

    /**
     * Wraps the list and block in a task and runs it through the runner with code 18; the cast
     * throws ClassCastException if runner is not an ItemRepository.
     */
    suspend fun runOnList(list: List<Any?>, block: suspend (List<Any?>) -> List<ClickEvent>): Any? {
        val task = ListWrapperRunnable(list, 8, block)
        return (runner as ItemRepository).runAsync(18, task)
    }

    suspend fun createWidget(id: Int, widgetInfo: AppWidgetProviderInfo, isRestore: Boolean): ClickEvent {
        // -1 is this class's "no widget" marker, also ignored by releaseWidgetId.
        if (id == -1) {
            throw IllegalArgumentException("id invalid")
        }
        val action = CreateWidgetAction(isRestore, this, widgetInfo, id)
        // Storage failures become WidgetCreationException so that the catch blocks in addWidget
        // release the ID.
        try {
            return (runner as ItemRepository).runAsync(17, action) as ClickEvent
        } catch (e: EntityException) {
            throw WidgetCreationException(cause = e)
        } catch (e: SQLException) {
            throw WidgetCreationException(cause = e)
        }
    }

    /**
     * Deletion is skipped when no live host exists, but the cached size is still dropped.
     */
    fun releaseWidgetId(appWidgetId: Int) {
        if (appWidgetId != -1) {
            currentHost()?.deleteAppWidgetId(appWidgetId)
            sizeCache.remove(appWidgetId)
        }
    }

    /**
     * Fails with WidgetCreationException when there is no live host or no provider info for the
     * ID; any failure while launching is also wrapped in one.
     */
    suspend fun configureWidget(widgetId: Int) {
        val host = currentHost() ?: throw WidgetCreationException()
        val info = widgetManager?.getAppWidgetInfo(widgetId)
        val info2 = info ?: throw WidgetCreationException()
        val anim = buildOptions()
        try {
            // The matching provider is configured by launching its activity directly in a fresh
            // task with no history; every other provider goes through the host's own configure
            // call.
            if (info2.provider == ConfigureDefaults.targetProvider) {
                // this provider may name its configure activity in the semConfigure field
                val name = try {
                    // Any reflection failure, or a field value that is not a ComponentName (as?
                    // gives null), falls back to ConfigureDefaults.defaultComponent.
                    info2.javaClass.getField("semConfigure").get(info2) as? ComponentName
                } catch (e: Exception) {
                    null
                } ?: ConfigureDefaults.defaultComponent

                val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                    .setComponent(name)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)

                (dispatcher as ActivityLauncher).startForResult(intent, 5397, anim)
            } else {
                // Suspends until an activity is available; if the weak reference has already been
                // cleared, creation fails.
                val activityRef = (dispatcher as ActivityLauncherImpl).awaitActivity().get()
                val activity = activityRef ?: throw WidgetCreationException()

                // Uses the same request code 5397 as the direct branch, and awaitResult suspends
                // until the result for that code arrives.
                host.startAppWidgetConfigureActivityForResult(activity, widgetId, 0, 5397, anim)
                (dispatcher as ActivityLauncher).awaitResult(5397)
            }
        } catch (e: Exception) {
            throw WidgetCreationException(cause = e)
        }
    }

    /**
     * FeatureFlags.useBundleFactory chooses plain ActivityOptions over the scale-up animation
     * options.
     */
    private fun buildOptions(): Bundle? {
        return if (FeatureFlags.useBundleFactory) {
            android.app.ActivityOptions.makeBasic().toBundle()
        } else {
            ScaleUpOptions.makeScaleUpOptions(context, null)
        }
    }

    /**
     * Lists unfiltered providers for the item's package and user, then matches the exact
     * ComponentName; returns null if none match.
     */
    fun findProvider(item: ComponentKey): AppWidgetProviderInfo? {
        return listProviders(ProfileQuery(item.componentName.packageName, item.user), isFiltered = false)
            .find { item.componentName == it.provider }
    }

    suspend fun addWidget(
        request: WidgetCreationRequest,
        isQueued: Boolean,
        anim: Bundle,
        configure: Boolean,
        errorCallback: ErrorObserver?
    ): ClickEvent {
        val pinRequest = request.widgetInfo
        val wId = bindWidget(pinRequest, anim)
        try {
            // Skips configuration when it is not asked for or the provider has no configure
            // activity. It also skips when both flags are on and widgetFeatures has bit 1
            // (reconfigurable) and bit 4 (configuration optional), e.g. features 5 skip but 1
            // alone does not.
            val skip = !configure || pinRequest.configure == null || (FeatureFlags.checkFlagsEnabled && FeatureFlags.checkWidgetFlags && (pinRequest.widgetFeatures and 1) == 1 && (pinRequest.widgetFeatures and 4) == 4)
            if (!skip) {
                configureWidget(wId)
            }
        } catch (e: WidgetCreationException) {
            // Frees the bound ID so a failed configure does not leave an orphaned widget.
            releaseWidgetId(wId)
            throw e
        }
        try {
            // The callback must be an AddItemActivity; if its pin request is no longer valid, the
            // error is reported, the activity is finished, and the throw releases the ID below.
            if (errorCallback != null) {
                val item = errorCallback as AddItemActivity
                val payload = item.pinItemRequest
                val stat = PinItemHelper.isRequestValid(payload)
                if (!stat) {
                    val token = item.errorHolder
                    (token.value as ErrorReporter).report(IllegalStateException("Pin request invalid"), null)
                    item.finish()
                    throw WidgetCreationException()
                }
            }
            // isQueued is passed through as the restore flag of CreateWidgetAction.
            return createWidget(wId, pinRequest, isQueued)
        } catch (e: WidgetCreationException) {
            releaseWidgetId(wId)
            throw e
        }
    }

    /**
     * Allocates an ID from the current host, then tries a silent bind; if the system refuses, it
     * asks the user through the ACTION_APPWIDGET_BIND screen with request code 5398.
     */
    suspend fun bindWidget(info: AppWidgetProviderInfo, options: Bundle?): Int {
        val manager = widgetManager ?: throw WidgetCreationException("AppWidgetManager is null")
        val provider = info.provider
        val profile = info.profile
        val host = currentHost() ?: throw WidgetCreationException("Couldn't allocate ID")
        val appWidgetId = host.allocateAppWidgetId()

        val isBound = manager.bindAppWidgetIdIfAllowed(appWidgetId, profile, provider, options)

        if (isBound) return appWidgetId

        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_BIND)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER_PROFILE, profile)

        return try {
            val result = (dispatcher as ActivityLauncher).startForResult(intent, 5398, null) as ActivityResultData?
            if (result?.resultCode != Activity.RESULT_OK) {
                releaseWidgetId(appWidgetId)
                throw UserCanceledWidgetCreationException()
            }
            appWidgetId
        } catch (e: ActivityNotFoundException) {
            throw WidgetCreationException(cause = e)
        }
    }

    /**
     * Scans from the newest entry to the oldest and returns the first host not yet collected;
     * returns null for an empty list or when every host has been collected.
     */
    fun currentHost(): LauncherWidgetHost? {
        if (hostReferences.isNotEmpty()) {
            for (index in hostReferences.size - 1 downTo 0) {
                val host = hostReferences[index].get()
                if (host != null) {
                    return host
                }
            }
        }
        return null
    }

    override fun flushPending() {
        // Drains every queued action into an EventAction built with code 27.
        val action = EventAction(27)
        actionQueue.drainTo(action)
    }

    /**
     * With a null key, collects providers across all users from profileProvider; otherwise it gets
     * the key's user either through SystemHelpers or by filtering that user's providers. A
     * TransactionTooLargeException or a missing manager yields an empty list.
     */
    fun listProviders(key: ProfileQuery?, isFiltered: Boolean): ArrayList<AppWidgetProviderInfo> {
        val widgetManager = widgetManager

        val list: List<AppWidgetProviderInfo> = if (widgetManager != null) {
            try {
                val providers = if (key == null) {
                    @Suppress("UNCHECKED_CAST")
                    val profiles = (profileProvider as ErrorPolicy).allUsers() as List<UserHandle>
                    profiles.fold(ArrayList<AppWidgetProviderInfo>()) { acc, item ->
                        acc.apply {
                            addAll(widgetManager.getInstalledProvidersForProfile(item))
                        }
                    }
                } else {
                    val user = key.user
                    if (FeatureFlags.useProfileQuery) {
                        @Suppress("UNCHECKED_CAST")
                        (SystemHelpers.getInstalledProviders(widgetManager, key.packageName, user) as List<AppWidgetProviderInfo>)
                    } else {
                        ArrayList(widgetManager.getInstalledProvidersForProfile(user)).apply {
                            // Keeps only providers for which the dispatcher with code 28 and the
                            // key returns true.
                            retainAll { UiActionDispatcher(28, key).apply(it) as Boolean }
                        }
                    }
                }
                providers
            } catch (e: TransactionTooLargeException) {
                emptyList()
            }
        } else {
            emptyList()
        }
        val huawei = FeatureFlags.oemRom
        // treated as EMUI unless the version property is readable and empty
        val isEmui = if (huawei) {
            // Reads the system property by reflection; a null value becomes "", and an exception
            // is logged and gives null.
            val emuiVersion = try {
                val version = Class.forName("android.os.SystemProperties")
                    .getDeclaredMethod("get", String::class.java)
                    .invoke(null, "ro.build.version.emui") as String?
                version ?: ""
            } catch (e: Exception) {
                CoroutineLauncher3.logError(e)
                null
            }
            emuiVersion == null || emuiVersion.isNotEmpty()
        } else {
            false
        }

        // Case-insensitive check of Build.MANUFACTURER, used only when the EMUI check is false.
        val honor = "honor".equals(android.os.Build.MANUFACTURER, ignoreCase = true)

        // When isFiltered and the flag are set, providers with bit 2 (hide from picker) are
        // dropped. On EMUI, packages containing "huawei" or starting with "com.android." are
        // dropped; on honor devices, packages containing "honor" are dropped.
        return list.filterTo(ArrayList()) { info ->
            if (isFiltered && FeatureFlags.checkWidgetFlags && (info.widgetFeatures and 2) == 2) {
                return@filterTo false
            }

            val packageName = info.provider.packageName
            val excluded = if (isEmui) {
                packageName.contains("huawei", ignoreCase = true) || packageName.startsWith("com.android.")
            } else if (honor) {
                packageName.contains("honor", ignoreCase = true)
            } else {
                false
            }
            !excluded
        }
    }

    /**
     * The size cache is checked first. Flag 2 means no provider info, flag 1 looks up the provider
     * by package, and otherwise the info comes from the manager by widget ID.
     */
    fun resolveSizeInfo(item: ClickEvent): WidgetSize {
        val cached = sizeCache.get(item.widgetId)
        if (cached != null) {
            return cached
        }
        val info = when {
            item.hasFlag(2) -> null
            item.hasFlag(1) -> findProvider(item.packageInfo)
            else -> widgetManager?.getAppWidgetInfo(item.widgetId)
        }
        if (info == null) {
            // The fallback size comes from dimens and is not cached, so a later call retries the
            // lookup; the height range runs from the cell height up to the popup or home maximum.
            val cellHeight = DialogMessageFactory.dimenToPixels(context, R.dimen.widget_virtual_cell_height)
            val minWidth = DialogMessageFactory.dimenToPixels(context, R.dimen.widget_min_resize_width)
            val maxHeight = DialogMessageFactory.dimenToPixels(context, if (item.isPopup()) R.dimen.widget_max_resize_height_popup else R.dimen.widget_max_resize_height_home)
            return WidgetSize(cellHeight, minWidth, IntRange(cellHeight, maxHeight))
        }
        val size = WidgetSize.of(info, context, item.isPopup())
        sizeCache.put(item.widgetId, size)
        return size
    }

    fun startBinding(item: ClickEvent) {
        // Launches the binding task for the item in scope with mode 3.
        val bindingAction = WidgetBindingTask(this, item, null)
        CoroutineLauncher3.launch(scope, null, bindingAction, 3)
    }

    companion object
}
