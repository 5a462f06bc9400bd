/*
 * Holds the popup's state and pushes changes out through onDataChanged. That method swaps in what
 * was given, refreshes the list view if there is one, reports the row count and calls the empty
 * handler when nothing is left. Entries are also copied into sortedItems, which re-sorts them by
 * priority.
 */
package app.core

import androidx.recyclerview.widget.RecyclerView

/** Keeps the header model, item rows and notification blocks of a popup, sorted by priority. */
class PopupAdapter(val owner: AbstractIconItem, val selectionCallback: SelectionCallback,
        val scopeHolder: CoroutineScopeHolder, val listener: AdapterListener, val emptyHandler: EmptyHandler) {
    var model: PopupModel? = null
    var items: List<PopupItem> = emptyList()
    var entries: List<NotificationModel> = emptyList()
    val sortedItems = ModelList()

    fun hasItems() = items.isNotEmpty()

    fun showContent(model: PopupModel?, items: List<PopupItem>, entries: List<NotificationModel>) {
        this.model = model
        onDataChanged(null, model, items, entries)
    }

    /**
     * Arguments left null keep their current values and model defaults to the current one, so
     * onDataChanged(recyclerView) only refreshes and reports.
     */
    fun onDataChanged(recyclerView: RecyclerView?, model: PopupModel? = this.model, items: List<PopupItem>? = null,
            newItems: List<NotificationModel>? = null) {
        this.model = model
        if (items != null) this.items = items
        if (newItems != null) {
            entries = newItems
            sortedItems.replace(newItems)
        }
        recyclerView?.adapter?.notifyDataSetChanged()
        // Example: 2 items and 3 entries report 5; a null model with both lists empty also calls
        // onEmpty.
        listener.onItemsChanged(this.items.size + entries.size)
        if (model == null && this.items.isEmpty() && entries.isEmpty()) emptyHandler.onEmpty()
    }

    /** Popup models kept sorted by descending priority. */
    class ModelList {
        @JvmField val itemClass: Class<*> = PopupModel::class.java
        private val list = ArrayList<PopupModel>()
        /**
         * batching is true only inside addAllInternal, which is when throwIfInMutationOperation
         * throws IllegalStateException.
         */
        private var batching = false

        /** Fails when called while the list is being changed. */
        fun throwIfInMutationOperation() = check(!batching) { "List is being changed" }

        /** Adds the models of the array and keeps the list sorted. */
        fun addAllInternal(models: Array<Any?>) {
            batching = true
            // Values that are not PopupModel are dropped. sortByDescending is stable, so models of
            // equal priority keep their arrival order.
            models.filterIsInstance<PopupModel>().forEach { list.add(it) }
            list.sortByDescending { it.priority }
            batching = false
        }

        fun replace(models: List<PopupModel>) {
            list.clear()
            addAllInternal(models.toTypedArray())
        }

        val size get() = list.size
        operator fun get(index: Int) = list[index]
    }
}
