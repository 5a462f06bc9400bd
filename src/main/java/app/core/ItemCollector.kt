/*
 * Sorts items with ItemComparator(27) and emits each one to downstream in that order, cast to
 * CollectedItem; the companion sorts a parent's children by a given comparator kind.
 */
package app.core

class ItemCollector(private val items: Collection<*>, private val downstream: Collector) {
    suspend fun collect() {
        for (item in items.sortedWith(ItemComparator(27))) {
            downstream.emit(item as CollectedItem)
        }
    }

    companion object {
        /** The items held under parent, ordered by comparator kind. */
        fun collectAllItems(source: IconCacheManager, parent: AbstractIconItem, kind: Int): List<AbstractIconItem> =
            source.getChildren(parent).sortedWith(ItemComparator(kind))
    }
}
