/*
 * Shows a list screen where the user picks apps for a weekly vote. onLoaded gathers the votable
 * apps and the hidden apps in a coroutine and only then sets isReady, so loadItems returns an
 * empty list until that work finishes. Checking a row adds the app to selectedApps or removes it,
 * and loadItems draws those apps first, then the remaining suggestions, then the pinned and hidden
 * apps. The action click casts the vote only once five or more apps are picked, and then shows
 * voteSentItem as the header.
 */
package app.core

import android.view.View
import app.core.VotableApp as AppEntry
import dralalio.launcher.R
import kotlinx.coroutines.launch
import np.NPFog

class AnyconVotingScreen(
	editorScope: EditorScope,
	store: RouteStore,
	loader: IconPackLoader,
	val errorReporter: ErrorReporter,
	val rowFactory: HelpItemFactory
) : ItemListViewModel(editorScope, ScreenType.ANYCON_VOTING), ItemOptions {
	/**
	 * Set only as the last step of the onLoaded coroutine, after allApps and hiddenApps are
	 * filled.
	 */
	var isReady: Boolean = false
	/**
	 * While false, loadItems shows hideAppsRow in place of the hidden app rows.
	 */
	var showHiddenApps: Boolean = false
	@JvmField var headerItem: HeaderItem? = null
	val votingWindow: RouteStore = store
	val votingState: IconPackLoader = loader
	val appsIcon: ActionItem
	val doneItem: ActionItem
	val suggestionItem: ActionItem
	val hideItem: ActionItem
	val infoRow: HelpItem
	val calendarRow: HelpItem
	val instanceId: Long
	val hideAppsRow: HelpItem
	/**
	 * Being a set, the same app checked twice is held once; loadItems sorts it with
	 * ItemComparator(2) rather than using insertion order.
	 */
	val selectedApps: LinkedHashSet<AppEntry>
	var allApps: List<AppEntry>
	var pinnedApps: List<AppEntry>
	var hiddenApps: List<AppEntry>
	val selectionState: ItemCallback
	val voteSentItem: HeaderItem

	companion object {
		@JvmStatic suspend fun collectRows(screen: AnyconVotingScreen) = screen.collectApps()

		/**
		 * Returns null for anything that is not an AppEntry or whose info.key is in
		 * ExcludedApps.byKey, so callers skip it.
		 */
		fun asVotableApp(item: AbstractIconItem): AppEntry? {
			if (item is AppEntry) {
				if (!ExcludedApps.byKey.containsKey(item.info.key)) {
					return item
				}
			}
			return null
		}
	}

	/**
	 * days is worked out first because calendarRow's summary uses it; e.g. 129600000 ms leaves a
	 * remainder, giving 1 + 1 = 2 days, while exactly 172800000 ms gives 2.
	 */
	init {
		// Remaining voting time, rounded up to whole days
		val days = if (store.remainingMillis() % 86400000L == 0L) store.remainingMillis() / 86400000L
		else store.remainingMillis() / 86400000L + 1L
		appsIcon = ActionItem(R.drawable.ic_circle_small)
		doneItem = ActionItem(R.drawable.ic_ip_act_done, SettingKeys.getString(NPFog.d(2141457127)))
		suggestionItem = ActionItem(R.drawable.ic_ip_act_suggestion, SettingKeys.getString(NPFog.d(2141458320)))
		hideItem = ActionItem(R.drawable.ic_ip_act_eye_crossed, SettingKeys.getString(NPFog.d(2141458060)))

		infoRow = rowFactory.create(
			summaryRes = R.string.voting_screen_info_one_vote,
			icon = R.drawable.ic_ip_act_info,
			iconScaleRawPct = appsIcon,
			accentTop = true
		)
		calendarRow = rowFactory.create(
			summary = SettingKeys.getString(NPFog.d(2141456906), days),
			icon = R.drawable.ic_ip_act_calendar,
			iconScaleRawPct = appsIcon,
			accentTop = true
		)
		// Taken once from the shared counter and passed as the id of the selection counter row, so
		// that row keeps the same id on every reload.
		instanceId = Lookup.idCounter.getAndIncrement()
		hideAppsRow = rowFactory.create(
			summaryRes = R.string.hide_apps_select,
			icon = R.drawable.ic_ip_act_eye_crossed,
			iconScaleRawPct = hideItem,
			accentTop = true,
			choiceController = ScreenCallback(1, this)
		)
		selectedApps = LinkedHashSet()
		allApps = emptyList()
		pinnedApps = emptyList()
		hiddenApps = emptyList()
		selectionState = ItemCallback(false)
		voteSentItem = HeaderItem(
			R.drawable.ic_ip_act_vote_sent, 3,
			SettingKeys.getString(NPFog.d(2141458316)), false
		)
	}

	// Collects the apps of the main group, of its sub-groups and of the extra group that are not excluded
	suspend fun collectApps(): List<AppEntry> {
		val source = dataSource
		val apps = AppSet()
		val data = source as LauncherData
		for (item in data.mainGroup.items) {
			val app = asVotableApp(item)
			if (app != null) {
				apps.add(app)
			}
		}
		// loadChildren may return null for a sub-group, and that group is skipped.
		val iterator = GroupIterator(2, data.mainGroup)
		for (item in iterator) {
			val group = item.loadChildren(source)
			if (group != null) {
				for (child in group.items) {
					val app = asVotableApp(child)
					if (app != null) {
						apps.add(app)
					}
				}
			}
		}
		for (item in data.extraGroup.items) {
			val app = asVotableApp(item)
			if (app != null) {
				apps.add(app)
			}
		}
		return CollectionUtils.toList(SetUtils.snapshot(apps))
	}

	override fun onLoaded() {
		super.onLoaded()
		// headerItem becomes voteSentItem here if a vote was already sent.
		scope.launch {
			allApps = collectApps()
			hiddenApps = votingState.loadHiddenApps(SettingKeys)
			if (votingWindow.hasVoted()) {
				headerItem = voteSentItem
			}
			isReady = true
		}
	}

	override fun getToolbarState(): ToolbarState? {
		// Formats the selected count against the fixed target of 5, e.g. 3 and 5.
		return ToolbarState(SettingKeys.getString(NPFog.d(2141456798), selectedApps.size, 5), 1, false)
	}

	override fun getHeaderItem(): HeaderItem? {
		return headerItem
	}

	override fun onActionClick(view: View) {
		scope.launch {
			// With four apps picked the coroutine returns and nothing is sent; five or more go out
			// as a sorted copy.
			val vt = selectedApps.sortedWith(ItemComparator(2))
			if (vt.size < 5) return@launch
			votingState.castWeeklyVote(vt)
			headerItem = voteSentItem
		}
	}

	/**
	 * Always returns false; the set change and the row refresh run later, inside the coroutine.
	 */
	override fun onItemChecked(item: AbstractIconItem, checked: Boolean, callback: ItemCallback): Boolean {
		if (item !is AppEntry) return false
		scope.launch {
			if (checked) selectedApps.add(item)
			else selectedApps.remove(item)
			updateCheckedState(item, callback)
		}
		return false
	}

	fun updateCheckedState(item: AbstractIconItem, callback: ItemCallback) {
		for ((k, row) in listItems.withIndex()) {
			if (row is CheckableItem && row.model == item && row.callback == callback) {
				// A checked row takes the result of state == 49, and an unchecked row becomes
				// checked.
				row.checked = if (row.checked) (row.state == 49) else true
				// Refreshes only position k, with payload 1.
				listView().adapter?.notifyItemRangeChanged(k, 1, 1)
			}
		}
	}

	fun createAppRow(app: AppEntry, type: Int, action: RowAccessory, selected: Boolean): AccountPickerItem {
		// Type 1 is passed for selected and suggested rows, and type 0 for pinned and hidden rows.
		val l = Lookup.idFor(app, type)
		return AccountPickerItem(SettingKeys, app, null, l, action, this, selectionState, selected, false, itemListener)
	}

	override suspend fun loadItems(): SectionedList {
		if (!isReady) return SectionedList(emptyList<Any>(), emptyList<Any>())

		val uz = SectionedItemList()
		// Spacer as tall as the host's top inset; host must be a ScreenHost or the cast throws.
		uz.addItem(FixedHeightItem((host as ScreenHost).topInset))

		uz.addItem(
			TitleItem(
				SettingKeys,
				R.string.anycons_voting_title,
				R.string.voting_screen_description,
				icon = appsIcon
			)
		)
		uz.addItem(infoRow)
		uz.addItem(calendarRow)

		val n = selectedApps.size
		uz.addItem(
			rowFactory.create(
				summary = SettingKeys.getString(NPFog.d(2141456798), n, 5),
				icon = R.drawable.ic_ip_cat_email,
				iconScaleRawPct = appsIcon,
				accentTop = true,
				id = instanceId
			)
		)

		// Selected apps come first and are left out of the suggestions below, so no app is listed
		// twice in these two groups.
		selectedApps.sortedWith(ItemComparator(2)).forEach { uz.addItem(createAppRow(it, 1, doneItem, true)) }
		allApps.forEach { if (!selectedApps.contains(it)) uz.addItem(createAppRow(it, 1, suggestionItem, false)) }
		pinnedApps.forEach { uz.addItem(createAppRow(it, 0, it.accessory, selectedApps.contains(it))) }

		if (!showHiddenApps) {
			if (hiddenApps.isNotEmpty()) uz.addItem(hideAppsRow)
		} else hiddenApps.forEach { uz.addItem(createAppRow(it, 0, hideItem, selectedApps.contains(it))) }

		return SectionedList(uz.items, uz.sections)
	}
}
