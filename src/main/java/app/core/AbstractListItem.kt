/*
 * Drives an options page. load asks the item source for candidates and lets the subclass pick its
 * matches, bindView describes the rows, and refresh copies those rows into items and redraws the
 * customizer's list view. After onDismiss the page stops redrawing and updateShortcut reports
 * false. Subclasses add expandable rows with dispatchOperation.
 */
package app.core

import android.content.Context

// Base of an item's options page: its action bar entries, edit entries and the rows of its list.
abstract class AbstractListItem(
  @JvmField val customizer: IconCustomizer,
  @JvmField val repository: PreferenceRepositoryImpl,
  @JvmField val iconRepository: IconCacheManager,
  @JvmField val registry: WallpaperPaths,
  @JvmField val loadOperation: AbstractRecentLogger,
  @JvmField val itemTheme: Int
) {
  val context: Context get() = customizer.context
  /** The rows shown, as the last bindView built them. */
  val items = ArrayList<Any>()
  /**
   * A callback that ignores every change, for callers of updateChildState that need no notice.
   */
  val noCallback = AbstractAppDrawer.ItemCallback { _, _ -> }
  val expandedIndicator: Int = android.R.drawable.arrow_up_float
  val collapsedIndicator: Int = android.R.drawable.arrow_down_float
  private var dismissed = false

  abstract val actions: List<AbstractUiActionHandler>

  /**
   * load passes a fresh copy of the loaded items, so an implementation may change the list it
   * receives.
   */
  abstract suspend fun findMatches(items: ArrayList<AbstractIconItem>): Any?

  abstract fun shouldHide(icon: AbstractIconItem): Boolean

  /**
   * Receives a new empty list on every refresh and fills it with the rows.
   */
  abstract fun bindView(sectionList: SectionedItemList)

  fun getListView(): ItemListView = customizer.listView

  fun getSessionBinder(): IconCustomizer.SessionBinder = customizer.sessionBinder

  /** Loads the candidate items and returns this page's matches among them. */
  suspend fun load(): Any? = findMatches(ArrayList(loadOperation.loadItems()))

  /** Rebuilds the rows from bindView and redraws the list. */
  fun refresh() {
    // After onDismiss nothing is rebuilt or redrawn.
    if (dismissed) return
    val list = SectionedItemList()
    bindView(list)
    // items is replaced only after bindView has finished, so while bindView runs it still holds
    // the previous rows.
    items.clear()
    items.addAll(list.items)
    // With no adapter set, the rows are still updated but nothing is redrawn.
    getListView().adapter?.notifyDataSetChanged()
  }

  open fun onDismiss() {
    dismissed = true
  }

  /** Toggles item and tells callback; returns whether the change was taken. */
  open fun updateChildState(item: AbstractIconItem, expanded: Boolean, callback: AbstractAppDrawer.ItemCallback): Boolean {
    // The callback runs before the rebuild. After dismissal it still runs, but refresh then does
    // nothing, and the base still returns true.
    callback.onStateChanged(item, expanded)
    refresh()
    return true
  }

  /** Redraws the page after its shortcut changed; false when the page is gone. */
  open fun updateShortcut(): Boolean {
    if (dismissed) return false
    refresh()
    return true
  }

  /** Adds the page's edit entries to list. */
  open fun addEditItem(list: ArrayList<Any>) {
  }

  /** Joins the labels of the first limit entries, with an ellipsis when more follow. */
  fun parseContent(entries: List<Any>, limit: Int, prefix: CharSequence?, label: (Any) -> CharSequence): String =
    entries.joinToString(", ", prefix ?: "", "", limit, "…", label)

  /** Adds an expandable row for parent, titled text, to list. */
  fun dispatchOperation(
    page: AbstractListItem, list: SectionedItemList, parent: AbstractIconItem, text: String, value: Long,
    indicator: Int, selected: Boolean, delegate: AccessibilityDelegate2?, expanded: Boolean, type: Int
  ) {
    // The row gets SectionKey.NONE and no options or callback; selected and expanded become the
    // row's first and second flags, and getItemType answers type.
    list.items.add(object : AccountListItem(page.context, parent, text, value, SectionKey.NONE, null, null, selected, expanded, delegate) {
      val indicatorRes = indicator
      override fun getItemType() = type
    })
  }
}

/** Source of the items an options page picks its matches from. */
interface AbstractRecentLogger {
  suspend fun loadItems(): List<AbstractIconItem>
}

/** Stores per-item state of options pages. */
interface ModelStoreOwner {
  val loader: AppInfoLoader
  suspend fun updateExpandedState(item: AbstractIconItem, expanded: Boolean)
}
