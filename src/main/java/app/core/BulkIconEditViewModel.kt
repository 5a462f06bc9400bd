/*
 * Builds the rows of the bulk icon editing screen: the apps the chosen icon source does not cover,
 * sorted by stringKey and shown as tappable AppIconItems, under a title and summary rows. Which
 * loaders run depends on kind, which the secondary constructor that ran has fixed: kind 0 reads an
 * AlternativeIconPackSource and kind 1 reads an IconPackSource. displayMode chooses between the
 * unsupported list and the fallback or missing-icon list. The summary rows' click handlers change
 * displayMode and call reload, which runs buildItems again. Apps in hiddenAppsStore are left out
 * until showHiddenApps is called; after that they follow the visible apps and carry hideAction.
 */
package app.core

import android.view.View
import dralalio.launcher.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import np.NPFog

/**
 * The primary constructor builds the fixed rows and reports that the screen opened. buildItems
 * casts iconPackSource according to kind, so a secondary constructor must set kind, iconPackSource
 * and both lateinit rows together.
 */
internal class BulkIconEditViewModel(
    private val navigator: IconEditorNavigator,
    private val iconCache: IconCache,
    private val actions: ActionHandler,
    private val itemBuilder: HelpItemFactory,
    settings: AnalyticsTracker,
    scope: EditorScope,
) : AppIconEditor(scope, EditorScreen.CUSTOM_ICON_OVERVIEW) {

    /**
     * Chooses which app set buildItems lists. For kind 1, FALLBACK_APPS lists the apps returned by
     * loadMissingIconApps.
     */
    enum class DisplayMode {
        UNSUPPORTED_APPS,
        FALLBACK_APPS,
    }

    /**
     * Returned by header(). Its title is resolved from a resource id once, at construction.
     */
    private val headerItem = HeaderItem(R.drawable.ic_ip_act_done, 3, context.getString(NPFog.d(2141458139)), false)
    /**
     * Given to hidden apps when they are listed, in place of each item's own action.
     */
    private val hideAction = ActionItem(R.drawable.ic_ip_act_eye_crossed, context.getString(NPFog.d(2141458060)))
    /**
     * A badge shared by every summary row and info row.
     */
    private val filterAction = ActionItem(R.drawable.ic_circle_small, actionIcon = R.drawable.ic_ip_act_filter)
    /**
     * Appended at the end of a non-empty list only when some sorted apps are hidden and
     * showHiddenApps is still false. Tapping it lists the hidden apps.
     */
    private val hideAppsItem = itemBuilder.create(
        title = R.string.hide_apps_select,
        iconRes = R.drawable.ic_ip_act_eye_crossed,
        action = ActionItem(R.drawable.ic_ip_act_add, context.getString(NPFog.d(2141457398))),
        enabled = true,
        onClick = { showHiddenApps() },
    )

    /**
     * Once the flag is true, the next buildItems appends the hidden apps and drops hideAppsItem,
     * because that row is added only while the flag is false.
     */
    fun showHiddenApps() {
        showHiddenApps = true
        reload()
    }

    /** Set by the secondary constructors. */
    private lateinit var supportedAppsItem: HelpItem
    /**
     * Shown only in the empty FALLBACK_APPS state, below the row that switches back to the
     * unsupported list.
     */
    private lateinit var fallbackAppsItem: HelpItem
    /**
     * Each id is taken from the shared counter once per instance. The two values differ from each
     * other and stay the same across reloads.
     */
    private val categoryItemId = HelpIdCounter.counter.getAndIncrement()
    private val fallbackItemId = HelpIdCounter.counter.getAndIncrement()

    /** 0: the source is an [AlternativeIconPackSource], 1: the source is an [IconPackSource]. */
    private var kind: Int = 0

    /** Either an [AlternativeIconPackSource] or an [IconPackSource], depending on [kind]. */
    private lateinit var iconPackSource: Any
    /**
     * Set to true by showHiddenApps. Nothing in this class sets it back to false, so hidden apps
     * stay listed for the life of this instance.
     */
    private var showHiddenApps: Boolean = false
    /**
     * In this class it changes only in the summary rows' click handlers. Each change is followed
     * by reload, so the next buildItems uses the new mode.
     */
    @JvmField internal var displayMode: DisplayMode = DisplayMode.UNSUPPORTED_APPS

    constructor(
        iconPacks: IconPackRepository,
        editorNavigator: IconEditorNavigator,
        launcherModel: LauncherModel,
        actions: ActionHandler,
        iconCache: IconCache,
        itemBuilder: HelpItemFactory,
        settings: AnalyticsTracker,
        scope: EditorScope,
    ) : this(editorNavigator, iconCache, actions, itemBuilder, settings, scope) {
        this.kind = 0
        // Wraps the repository together with the launcher's app list.
        this.iconPackSource = AlternativeIconPackSource(iconPacks, launcherModel.apps)
        this.supportedAppsItem = itemBuilder.create(
            title = R.string.all_apps_supported,
            style = 3,
            iconRes = R.drawable.ic_ip_act_check_circle,
            enabled = true,
        )
        // getQuantityString(id, 0, 0) picks the plural form for quantity 0 and formats 0 into it,
        // which gives a zero-count title.
        this.fallbackAppsItem = itemBuilder.create(
            titleText = context.resources.getQuantityString(R.plurals.x_apps_are_missing_icons, 0, 0),
            iconRes = R.drawable.ic_ip_act_check_circle,
            enabled = true,
        )
    }

    constructor(
        editorNavigator: IconEditorNavigator,
        iconPackSource: IconPackSource,
        actions: ActionHandler,
        iconCache: IconCache,
        itemBuilder: HelpItemFactory,
        settings: AnalyticsTracker,
        scope: EditorScope,
    ) : this(editorNavigator, iconCache, actions, itemBuilder, settings, scope) {
        this.kind = 1
        this.iconPackSource = iconPackSource
        this.supportedAppsItem = itemBuilder.create(
            title = R.string.all_apps_supported,
            style = 3,
            iconRes = R.drawable.ic_ip_act_check_circle,
            enabled = true,
        )
        this.fallbackAppsItem = itemBuilder.create(
            titleText = context.resources.getQuantityString(R.plurals.x_apps_are_missing_icons, 0, 0),
            iconRes = R.drawable.ic_ip_act_check_circle,
            enabled = true,
        )
    }

    /**
     * Runs inside the primary constructor, before either secondary constructor body. Each instance
     * therefore sends one event, whichever constructor built it.
     */
    init {
        settings.track("open_edit_icons_screen")
    }

    override fun header() = headerItem

    /**
     * A click routed here rebuilds the list but changes neither displayMode nor showHiddenApps.
     */
    override fun onClick(view: View) {
        reload()
    }

    /**
     * Suspends while the source loaders run and returns the items and titles collected by an
     * ItemListBuilder. Both branches have the same shape: an empty state with an early return,
     * then a title, summary rows, visible apps and hidden apps or hideAppsItem.
     */
    override suspend fun buildItems(): SectionedList {
        when (kind) {
            0 -> {
                val iconSource = iconPackSource as AlternativeIconPackSource
                // toSet drops duplicate entries. fallbackApps is kept as loaded, and its size is
                // the count shown in the summary row.
                val unsupportedApps = iconSource.loadUnsupportedApps().toSet()
                val fallbackApps = iconSource.loadFallbackApps()
                // Only the keys are kept, so that listed apps can be marked with the category
                // icon.
                val categoryIconAppIds = iconSource.loadCategoryIconApps().map { it.itemKey }.toSet()
                val apps = when (displayMode) {
                    DisplayMode.UNSUPPORTED_APPS -> unsupportedApps
                    DisplayMode.FALLBACK_APPS -> fallbackApps
                }
                // sortedWith is stable, so apps with equal stringKey keep the order in which the
                // collection iterates.
                val sortedApps = apps.sortedWith(compareBy<AbstractIconItem> { it.stringKey })

                // Empty state: a spacer, an "all done" title and one or two rows. The early return
                // skips all hidden-app handling.
                if (sortedApps.isEmpty()) {
                    val mode = displayMode
                    val builder = ItemListBuilder()
                    builder.add(SpacerItem(layoutInfo.topInset))
                    builder.addTitle(TitleItem(context, R.string.all_done))
                    when (mode) {
                        DisplayMode.UNSUPPORTED_APPS -> builder.add(supportedAppsItem)
                        DisplayMode.FALLBACK_APPS -> {
                            // In FALLBACK_APPS mode the row built here switches back to the
                            // unsupported list. It is followed by the zero-count fallbackAppsItem.
                            builder.add(supportedAppsItem(DisplayMode.FALLBACK_APPS, 0))
                            builder.add(fallbackAppsItem)
                        }
                    }
                    return SectionedList(builder.items, builder.titles())
                }

                val builder = ItemListBuilder()
                val mode = displayMode
                // Counts every fallback app, including hidden ones, so in UNSUPPORTED_APPS mode
                // the summary title can give a different number than the rows below it.
                val fallbackAppsCount = fallbackApps.size
                builder.add(SpacerItem(layoutInfo.topInset))
                val headerDescription = when (mode) {
                    DisplayMode.UNSUPPORTED_APPS -> R.string.edit_icons_in_bulk_anycon_pack_unsupported_apps_text
                    DisplayMode.FALLBACK_APPS -> R.string.edit_icons_in_bulk_anycon_pack_apps_with_fallback_icons_text
                }
                builder.addTitle(TitleItem(context, R.string.edit_icons_individually, headerDescription))
                builder.add(supportedAppsItem(mode, fallbackAppsCount))
                // The category icon info row is added only in the unsupported view.
                if (mode == DisplayMode.UNSUPPORTED_APPS) {
                    builder.add(itemBuilder.create(
                        title = R.string.edit_icons_in_bulk_category_icon_info_title,
                        description = R.string.edit_icons_in_bulk_category_icon_info_description,
                        iconRes = R.drawable.ic_ip_act_category,
                        action = filterAction,
                        enabled = true,
                        hintId = categoryItemId,
                    ))
                }
                val showHidden = showHiddenApps
                val hiddenApps = hiddenAppsStore.apps.toSet()
                // Keeps the sorted order. For example, with sorted [A, B, C] and hidden {B},
                // visibleApps is [A, C]. With the flag false, 2 < 3 adds hideAppsItem; with the
                // flag true, B is appended after C with hideAction.
                val visibleApps = sortedApps - hiddenApps
                visibleApps.forEach { item ->
                    builder.add(createAppItem(
                        item,
                        item.action,
                        if (item.itemKey in categoryIconAppIds) R.drawable.ic_ip_act_category else null,
                    ))
                }
                // Hidden apps appear in their sorted order and keep their category badge.
                if (showHidden) {
                    (sortedApps - visibleApps.toSet()).forEach { item ->
                        builder.add(createAppItem(item, hideAction, if (item.itemKey in categoryIconAppIds) R.drawable.ic_ip_act_category else null))
                    }
                } else if (visibleApps.size < sortedApps.size) {
                    builder.add(hideAppsItem)
                }
                return SectionedList(builder.items, builder.titles())
            }
            else -> {
                // Kind 1 follows the same layout, but it marks apps as autocorrected instead of by
                // category.
                val iconSource = iconPackSource as IconPackSource
                val unsupportedApps = iconSource.loadUnsupportedApps().toSet()
                val missingIconApps = iconSource.loadMissingIconApps(true).toSet()
                val apps = when (displayMode) {
                    DisplayMode.UNSUPPORTED_APPS -> unsupportedApps
                    DisplayMode.FALLBACK_APPS -> missingIconApps
                }
                val sortedApps = apps.sortedWith(compareBy<AbstractIconItem> { it.stringKey })

                if (sortedApps.isEmpty()) {
                    val mode = displayMode
                    val builder = ItemListBuilder()
                    builder.add(SpacerItem(layoutInfo.topInset))
                    builder.addTitle(TitleItem(context, R.string.all_done))
                    when (mode) {
                        DisplayMode.UNSUPPORTED_APPS -> builder.add(supportedAppsItem)
                        DisplayMode.FALLBACK_APPS -> {
                            // Here fallbackAppsItem(FALLBACK_APPS, 0) builds the switch-back row.
                            // The zero-count fallbackAppsItem field is added after it.
                            builder.add(fallbackAppsItem(DisplayMode.FALLBACK_APPS, 0))
                            builder.add(fallbackAppsItem)
                        }
                    }
                    return SectionedList(builder.items, builder.titles())
                }

                // The autocorrected keys are read only when the assistant is enabled and the
                // source is available. Otherwise the empty set means no pen badges and no
                // assistant row. The cache read runs on the IO dispatcher.
                val autocorrectedAppIds = if (!iconSource.assistantEnabled || !iconSource.isAvailable()) {
                    emptySet()
                } else {
                    withContext(Dispatchers.IO) { iconCache.autocorrectedKeys() }
                }

                val builder = ItemListBuilder()
                val mode = displayMode
                // Counts all missing-icon apps, whether hidden or not.
                val missingIconAppsCount = missingIconApps.size
                val autocorrectedCount = autocorrectedAppIds.size
                builder.add(SpacerItem(layoutInfo.topInset))
                // The description text is the same in both modes, whereas kind 0 picks its
                // description by mode.
                builder.addTitle(TitleItem(context, R.string.edit_icons_individually, R.string.icon_pack_unsupported_apps_text))
                builder.add(fallbackAppsItem(mode, missingIconAppsCount))
                // For example, 3 autocorrected keys give the plural form for 3 with 3 formatted
                // into it. This row reuses categoryItemId as its hintId.
                if (mode == DisplayMode.UNSUPPORTED_APPS && autocorrectedCount > 0) {
                    val description = context.resources
                        .getQuantityString(R.plurals.x_icons_were_autocorrected, autocorrectedCount, autocorrectedCount)
                    builder.add(itemBuilder.create(
                        title = R.string.icon_assistant,
                        descriptionText = description,
                        iconRes = R.drawable.ic_ip_act_pen_tool,
                        action = filterAction,
                        enabled = true,
                        hintId = categoryItemId,
                    ))
                }
                val showHidden = showHiddenApps
                val hiddenApps = hiddenAppsStore.apps.toSet()
                val visibleApps = sortedApps - hiddenApps
                // A pen icon marks each app whose key the icon cache reports as autocorrected. A
                // null icon means the app gets no badge.
                visibleApps.forEach { item ->
                    builder.add(createAppItem(
                        item,
                        item.action,
                        if (item.itemKey in autocorrectedAppIds) R.drawable.ic_ip_act_pen_tool else null,
                    ))
                }
                if (showHidden) {
                    (sortedApps - visibleApps.toSet()).forEach { item ->
                        builder.add(createAppItem(item, hideAction, if (item.itemKey in autocorrectedAppIds) R.drawable.ic_ip_act_pen_tool else null))
                    }
                } else if (visibleApps.size < sortedApps.size) {
                    builder.add(hideAppsItem)
                }
                return SectionedList(builder.items, builder.titles())
            }
        }
    }

    /**
     * Wraps one app with the given action and optional badge icon. itemOptions() is called again
     * for every item built.
     */
    private fun createAppItem(
        item: AbstractIconItem,
        action: ItemAction,
        actionIconRes: Int?,
    ) = AppIconItem(item, actionIconRes, action, itemHost, itemOptions(), navigator, iconCache)

    // ==================== Custom items ====================

    private fun supportedAppsItem(mode: DisplayMode, fallbackAppsCount: Int): HelpItem {
        // In FALLBACK_APPS mode it returns a row that switches to the unsupported list. In
        // UNSUPPORTED_APPS mode a count of 0 gives a check-circle row with no click handler. For
        // example, a count of 4 gives a prohibit row titled with the plural for 4, and tapping it
        // switches to FALLBACK_APPS.
        val badge = filterAction
        val resources = context.resources
        return when (mode) {
            DisplayMode.FALLBACK_APPS -> {
                itemBuilder.create(
                    title = R.string.all_unsupported_apps,
                    description = R.string.button_tap_to_show,
                    iconRes = R.drawable.ic_ip_act_unknown_app,
                    action = badge,
                    enabled = true,
                    hintId = fallbackItemId,
                    onClick = {
                        displayMode = DisplayMode.UNSUPPORTED_APPS
                        reload()
                    },
                )
            }
            DisplayMode.UNSUPPORTED_APPS -> when {
                fallbackAppsCount == 0 -> {
                    val title = resources.getQuantityString(R.plurals.x_apps_are_using_fallback_icons, 0, 0)
                    itemBuilder.create(
                        titleText = title,
                        iconRes = R.drawable.ic_ip_act_check_circle,
                        action = badge,
                        enabled = true,
                        hintId = fallbackItemId,
                    )
                }
                else -> {
                    val title = resources.getQuantityString(R.plurals.x_apps_are_using_fallback_icons, fallbackAppsCount, fallbackAppsCount)
                    itemBuilder.create(
                        titleText = title,
                        description = R.string.button_tap_to_show,
                        iconRes = R.drawable.ic_ip_act_prohibit,
                        action = badge,
                        enabled = true,
                        hintId = fallbackItemId,
                        onClick = {
                            displayMode = DisplayMode.FALLBACK_APPS
                            reload()
                        },
                    )
                }
            }
        }
    }

    /**
     * Has the same three outcomes as supportedAppsItem, but titles the counted row with the
     * missing-icons plural. Kind 1 uses it for the summary row and for the empty FALLBACK_APPS
     * state.
     */
    private fun fallbackAppsItem(mode: DisplayMode, fallbackAppsCount: Int): HelpItem {
        val badge = filterAction
        val resources = context.resources
        return when (mode) {
            DisplayMode.FALLBACK_APPS -> {
                itemBuilder.create(
                    title = R.string.all_unsupported_apps,
                    description = R.string.button_tap_to_show,
                    iconRes = R.drawable.ic_ip_act_unknown_app,
                    action = badge,
                    enabled = true,
                    hintId = fallbackItemId,
                    onClick = {
                        displayMode = DisplayMode.UNSUPPORTED_APPS
                        reload()
                    },
                )
            }
            DisplayMode.UNSUPPORTED_APPS -> when {
                fallbackAppsCount == 0 -> {
                    val title = resources.getQuantityString(R.plurals.x_apps_are_missing_icons, 0, 0)
                    itemBuilder.create(
                        titleText = title,
                        iconRes = R.drawable.ic_ip_act_check_circle,
                        action = badge,
                        enabled = true,
                        hintId = fallbackItemId,
                    )
                }
                else -> {
                    val title = resources.getQuantityString(R.plurals.x_apps_are_missing_icons, fallbackAppsCount, fallbackAppsCount)
                    itemBuilder.create(
                        titleText = title,
                        description = R.string.button_tap_to_show,
                        iconRes = R.drawable.ic_ip_act_prohibit,
                        action = badge,
                        enabled = true,
                        hintId = fallbackItemId,
                        onClick = {
                            displayMode = DisplayMode.FALLBACK_APPS
                            reload()
                        },
                    )
                }
            }
        }
    }
}
