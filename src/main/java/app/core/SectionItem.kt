/*
 * Builds the all-apps list for a home fragment and keeps it current. loadItems queries icon items
 * on a background dispatcher and, when private space is supported and present, splits those items
 * out. It then assembles a star section, a top padding row, the regular apps, an optional
 * private-space block and a trailing group of dividers under one settings header. The sections are
 * handed to viewModel before the list is returned. Preference changes and access-state results
 * either refresh the sections or dispatch this item again.
 */
package app.core

import android.content.SharedPreferences
import android.view.View

import dralalio.launcher.R

import com.google.android.material.floatingactionbutton.FloatingActionButton

import java.util.ArrayList
import java.util.HashSet

import kotlin.math.ceil

import kotlinx.coroutines.withContext

import np.NPFog

class SectionItem(
    fragment: HomeFragment,
    editorScope: EditorScope,
    private val appsProvider: AppsProvider,
    private val featureFlags: BadgeStore,
    private val itemFactory: ItemFactory,
    private val layoutConfig: RecentsStore,
) : ItemListViewModel(editorScope, ScreenType.ALL, intArrayOf(9, 3), false, fragment, 8),
    ResultListener,
    SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Read only once, so a later KEY_TOOLBAR change does not recompute it; when the flag is true,
     * getHeaderItem returns null.
     */
    private val searchItem = if (preferences.getBoolean("KEY_TOOLBAR", false)) null
    else HeaderItem(R.drawable.ic_ip_act_search, 1, context.getString(R.string.search_apps_hint), true)

    override val isCompact = false

    /**
     * Defaults to true when the key has never been stored.
     */
    override var isTintEnabled = preferences.getBoolean("dralalio.launcher.key.TINT_ALL_APPS_AND_SEARCH_BACKGROUND", true)
        private set

    private val starItem = ActionItem(R.drawable.ic_star_small, actionIcon = R.drawable.ic_ip_act_star)
    private val settingsItem = ActionItem(
        R.drawable.ic_circle_small,
        context.getString(NPFog.d(2141457421)),
        actionIcon = R.drawable.ic_ip_act_settings
    )

    // One id is skipped before the private space id is taken
    private val privateSpaceId = HelpIdCounter.counter.run {
        andIncrement
        // Adding the counter value to 0L widens it to a Long id.
        0L + andIncrement
    }

    /**
     * Each change of the hide flag rebinds the private space through bindPrivateSpace.
     */
    private val hidePrivateSpacePref = preferences.booleanPreference("dralalio.launcher.key.HIDE_PRIVATE_SPACE", false).apply {
        addAndInvokeLiveObserver { _, _ -> bindPrivateSpace() }
    }

    /**
     * initialize runs first, then the item registers with AnalyticsEvents and finally starts
     * listening for preference changes.
     */
    init {
        initialize()
        AnalyticsEvents.register(featureFlags, this)
        preferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        sharedState.onStop()
    }

    override suspend fun loadItems(): SectionedList {
        // Only the query runs on Dispatchers.Default; the list is assembled on the caller's
        // context.
        val iconItems = withContext(kotlinx.coroutines.Dispatchers.Default) { queryItems(this@SectionItem) }
        val mutableIconItems = ArrayList(iconItems)
        appsProvider.hasPrivateSpace()
        // When either check fails the list is empty, so nothing is removed and no private block is
        // added.
        val privateSpaceItems =
            if (FeatureFlags.privateSpaceSupported && appsProvider.hasPrivateSpace()) iconItems.filter { it.isPrivateSpace } else emptyList()
        // A HashSet sized ceil(n / 0.75) holds n items without rehashing, so 3 private items give
        // a capacity of 4.
        if (privateSpaceItems.isNotEmpty()) {
            // These items are removed from mutableIconItems while still existing in iconItems
            mutableIconItems.removeAll(HashSet<Any?>(ceil(privateSpaceItems.size / 0.75f).toInt(), 0.75f).apply { addAll(privateSpaceItems); addAll(emptyList()) })
        }
        // Sized from iconItems, so the count includes the private items.
        val result = SectionedItemList(iconItems.size).also {
            it.sections.add(ScrollSection(starItem, -1))
            // The padding row comes before any app row. This assumes the host always implements
            // DragEvent, otherwise the cast throws.
            it.addItem(FixedHeightItem((host as DragEvent).topPadding))
            mutableIconItems.forEach { item ->
                it.addItem(itemFactory.map(StatefulMapper(item = item)))
            }
        }
        itemFactory.run {
            // A locked space shows only divider 30, and only while the hide flag is off. An
            // unlocked space adds divider 31, every private item, then dividers 33 and 32, all
            // under the shield header.
            if (privateSpaceItems.isNotEmpty()) {
                val privateSpaceHeader =
                    ActionItem(R.drawable.ic_ip_act_shield, context.getString(R.string.private_space), privateSpaceId)
                if (appsProvider.isPrivateSpaceLocked()) {
                    if (!hidePrivateSpacePref.value) {
                        result.addItem(StatefulMapper(item = createDivider(30), header = privateSpaceHeader))
                    }
                } else {
                    result.addItem(StatefulMapper(item = createDivider(31), header = privateSpaceHeader))
                    privateSpaceItems.forEach { item ->
                        result.addItem(map(StatefulMapper(item = item, header = privateSpaceHeader)))
                    }
                    result.addItem(StatefulMapper(item = createDivider(33), header = privateSpaceHeader))
                    result.addItem(StatefulMapper(item = createDivider(32), header = privateSpaceHeader))
                }
            }

            // Settings rows keep a fixed order: 25 only with the overlay enabled, 20 only when the
            // layout state is enabled, then always 24 and 21. The cast throws if featureFlags is
            // not a LayoutRepository.
            if (layoutConfig.isOverlayEnabled()) {
                result.addItem(StatefulMapper(0, createDivider(25), header = settingsItem))
            }
            if ((featureFlags as LayoutRepository).state.enabled) {
                result.addItem(StatefulMapper(0, createDivider(20), header = settingsItem))
            }
            result.addItem(StatefulMapper(0, createDivider(24), header = settingsItem))
            result.addItem(StatefulMapper(0, createDivider(21), header = settingsItem))
        }

        with(viewModel) {
            // viewModel receives the sections before the list is returned, so both describe the
            // same build.
            setSections(result.sections)
        }
        return SectionedList(result.allItems, result.sections)
    }

    /**
     * Returning true marks the drag as handled after stopping the shared state.
     */
    override fun onFabDrag(button: FloatingActionButton, value: Float): Boolean {
        sharedState.onStop()
        return true
    }

    override fun getHeaderItem() = searchItem

    /** A change of the unlocked state can add or drop sections. */
    override fun onResult(st: AccessState) {
        refreshSections()
    }

    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        when (key) {
            "KEY_TOOLBAR" -> {
                preferences.getBoolean("KEY_TOOLBAR", false)
                // Passes this item back through the dispatcher.
                dispatcher.dispatch(this)
            }

            "dralalio.launcher.key.SHOW_WORK_SECTION",
            "dralalio.launcher.key.SET_AS_DEFAULT_LAUNCHER_TRIAL_START_TIMESTAMP" -> refreshSections()
        }
    }
}
