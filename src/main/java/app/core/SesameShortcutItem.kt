/*
 * Builds a list item for one app icon, whose edit entry, expandable child row and visible icons
 * depend on the icon's type, flags and an integration provider. The init block settles once
 * whether an edit-shortcuts entry exists and whether a child launcher action exists. isExpanded
 * starts from the icon's 0x1000 flag and is changed by updateChildState. onDismiss writes it back
 * through the parent only when it differs from that flag.
 */
package app.core

import android.content.Intent
import dralalio.launcher.R
import java.util.RandomAccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ninja.sesame.lib.bridge.v1.SesameFrontend
import np.NPFog

class SesameShortcutItem(
  info: AbstractIconItem, customizer: IconCustomizer,
  listener: PreferenceRepositoryImpl, entryList: List<Any>,
  iconCacheManager: IconCacheManager, wallpaperPaths: WallpaperPaths,
  loadOperation: AbstractRecentLogger, queuedOperation: AbstractQueuedOperation,
  coroutineScope: CoroutineScope, modelStoreOwner: ModelStoreOwner,
  integrationProvider: IntegrationProvider
) : AbstractListItem(
  customizer, listener, iconCacheManager, wallpaperPaths, loadOperation, 108
) {
  @JvmField
  val info: AbstractIconItem = info
  val scope: CoroutineScope = coroutineScope
  @JvmField
  val parent: ModelStoreOwner = modelStoreOwner
  val entries: List<Any> = entryList

  /**
   * Computed once at construction, so later changes to the layout state are not seen; the cast
   * throws ClassCastException if repository is not a LayoutRepository.
   */
  val isReadOnly: Boolean = ((info as? AbstractIconRepository)?.isCustomAction() == true)
          || !(repository as LayoutRepository).getState().enabled
  val editShortcutsItem: AbstractRepository?
  val childItem: LinkLauncherAction?

  override val actions: List<AbstractUiActionHandler> = listOf(
    ActionEntry(context, 0, 0, context.getString(NPFog.d(2141457358), info.stringKey), null, 54)
  )

  @JvmField
  var isExpanded: Boolean = false

  init {
    // The cast throws if the provider is not an Operation. A disabled operation, or an icon user
    // different from the operation's profile, leaves the intent null, so editShortcutsItem stays
    // null and addEditItem adds nothing.
    val intent: Intent? = (integrationProvider as Operation)
      .takeIf { it.isEnabled }
      ?.let { operation ->
        val apk = operation.advancedSubmitBtn
        if (info.key.user == apk.profile) SesameFrontend.createAppConfigIntent(info.key.packageName) else null
      }
    this.editShortcutsItem = intent?.let { configIntent ->
      AppPage.create(
        this.customizer, R.string.app_options_edit_sesame_shortcuts, null, 0, 0, null,
        R.drawable.ic_ip_app_ninja_sesame_app_edge, null, itemTheme, true, null,
        0L, { context.startActivity(configIntent) }, 3262
      )
    }

    // Without entries or a search item there is no child, and bindView then dispatches nothing.
    this.childItem = if (entryList.isNotEmpty() && info is SearchRepository) {
      LinkLauncherAction(
        context.getString(NPFog.d(2141457087), info.stringKey), DisplayOptions(20), info.key,
        info.component.componentName.className, queuedOperation.launchHandler, queuedOperation.resultHandler
      )
    } else null

    // Flag 0x1000 marks a collapsed search item
    this.isExpanded = info is SearchRepository && (info.flags and 0x1000) != 4096
  }

  companion object {}

  override fun onDismiss() {
    val info = this.info
    // The flag test recomputes the starting value: with the bit clear it is true, so a collapsed
    // item (isExpanded false) is saved, while an unchanged state skips the write. The launch does
    // not block, so super.onDismiss runs before the update finishes.
    if (info is SearchRepository && ((info.flags and 0x1000) != 4096) != isExpanded) {
      scope.launch {
        parent.updateExpandedState(info, isExpanded)
      }
    }
    super.onDismiss()
  }

  override suspend fun findMatches(items: ArrayList<AbstractIconItem>): Any? {
    val packageName = info.key.packageName
    val matchingItems = ArrayList<AbstractIconItem>()

    if (info is SearchRepository) {
      // Search items sharing a state bit with this item or coming from the same package
      for (userR in items) {
        if (userR !is SearchRepository) continue
        // Any shared state bit is enough, for example 0b0110 and 0b0100 give a nonzero AND.
        val packageMatches = (userR.stateValue and info.stateValue) != 0L || userR.key.packageName == packageName
        if (packageMatches) {
          matchingItems.add(userR)
        }
      }
    } else {
      // Items of the same package, each search item preceded by its collected items
      val acts = ArrayList<AbstractIconItem>()
      for (userR in items) {
        if (userR.key.packageName == packageName) acts.add(userR)
      }
      // The order built here is replaced by the sort below, and nothing removes duplicates between
      // collected items and package matches.
      for (userR in acts) {
        if (userR is SearchRepository) {
          matchingItems.addAll(ItemCollector.collectAllItems(iconRepository, userR, 2))
        }
        matchingItems.add(userR)
      }
    }

    val sectionItems = matchingItems.sortedWith(AbstractIconItem.DEFAULT_ORDER)
    // Keep only the last 20 items
    val removedItem = if (20 >= sectionItems.size) sectionItems.toList() else {
      val balancedChunks = ArrayList<AbstractIconItem>(20)
      if (sectionItems is RandomAccess) {
        for (i3 in (sectionItems.size - 20) until sectionItems.size) {
          balancedChunks.add(sectionItems.get(i3))
        }
      } else {
        val chunk3 = sectionItems.listIterator(sectionItems.size - 20)
        while (chunk3.hasNext()) {
          val scaledHeight = chunk3.next()
          balancedChunks.add(scaledHeight)
        }
      }
      balancedChunks
    }

    // The filtered registry repositories come first, followed by the kept items.
    return DragFrame.fetchFilteredItems(this.registry, 259200000L, null, 5).repositories() + removedItem
  }

  override fun updateChildState(
    item: AbstractIconItem,
    expanded: Boolean,
    callback: AbstractAppDrawer.ItemCallback
  ): Boolean {
    // For the child row, the loop finds the first AccountListItem owned by the child, updates its
    // host flag and notifies only that row. An empty list skips the loop because sectionsItems is
    // -1.
    if (item == this.childItem) {
      val sectionsItems = items.size - 1
      if (0 <= sectionsItems) {
        var index = 0
        while (true) {
          val iconItem = items.get(index)
          if (iconItem is AccountListItem) {
            if (iconItem.parent == this.childItem) {
              iconItem.host = expanded
              getListView().adapter!!.notifyItemRangeChanged(index, 1, 1)
              break
            }
          }
          if (index == sectionsItems) break
          index++
        }
      }
      this.isExpanded = expanded
      refresh()
      return true
    } else if (!expanded || this.isReadOnly || callback == noCallback) {
      return super.updateChildState(item, expanded, callback)
    } else {
      ExtrasSnapshot.snapshotExtrasToUri()
      return false
    }
  }

  /**
   * The checks run in order: private-space icons and this item's own icon stay visible.
   * Non-repository icons are hidden, and custom actions are shown.
   */
  override fun shouldHide(icon: AbstractIconItem): Boolean {
    if (icon.isPrivateSpace) {
      return false
    } else if (icon == this.info) {
      return false
    } else if (icon !is AbstractIconRepository) {
      return true
    } else if (icon.isCustomAction()) {
      return false
    } else if (this.info.key != icon.key || this.info !is SearchRepository) {
      return true
    } else {
      // A null targetPackage keeps the icon visible; only a different non-null value hides it.
      val componentName = icon.targetPackage
      val className = this.info.component.componentName.className
      return componentName != null && componentName != className
    }
  }

  override fun updateShortcut(): Boolean {
    if (super.updateShortcut()) {
      // The session is bound only after the superclass reports success.
      getSessionBinder().bindSession(this.info, getListView().currentSession)
      return true
    } else {
      return false
    }
  }

  override fun addEditItem(list: ArrayList<Any>) {
    super.addEditItem(list)
    val editItem = this.editShortcutsItem
    if (editItem != null) {
      // Inserted at index 0 after the superclass entries, so it appears first.
      list.add(0, editItem)
    }
  }

  override fun bindView(sectionList: SectionedItemList) {
    val child = this.childItem
    if (child != null) {
      val summary = parseContent(this.entries, 3, null, EntryFormatter.LABEL)
      // The indicator and expanded argument both follow the current isExpanded, so a refresh after
      // updateChildState redraws the row in the new state.
      val isExpanded = this.isExpanded
      dispatchOperation(
        this, sectionList, child, summary, 1,
        if (isExpanded) expandedIndicator else collapsedIndicator, false, null, isExpanded, 48
      )
    }
  }
}
