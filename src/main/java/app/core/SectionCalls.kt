/*
 * Extension helpers on the item list view model; every entry point funnels into one rebuild.
 */
package app.core

import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

// List-screen helpers for the home list's section view model.

/** Builds the list again and shows it. */
fun ItemListViewModel.refreshSections() {
    // Launches in config's scope, so the call returns before the items are loaded.
    config.launch {
        // Loading finishes before syncState runs, so what is shown is always the newly built
        // state.
        currentState = loadItems()
        syncState()
    }
}

/** First load of the list. */
fun ItemListViewModel.initialize() = refreshSections()

/** Rebinds the private space section, which is part of the list. */
fun ItemListViewModel.bindPrivateSpace() = refreshSections()

/** The visible items of the list, sorted as the user chose. */
@Suppress("UNCHECKED_CAST")
fun queryItems(owner: ItemListViewModel): List<AbstractIconItem> =
    GlobalContext.get().get<ItemRepository>(ItemRepository::class).getSortedVisibleItems() as List<AbstractIconItem>
