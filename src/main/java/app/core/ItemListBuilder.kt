/*
 * Titles go into both lists: items keeps every row in order, and titles() returns the live title
 * list, not a copy.
 */
package app.core

/** Collects the rows of a list screen in order, remembering which rows are titles. */
class ItemListBuilder {
    val items = ArrayList<Any>()
    private val titleItems = ArrayList<Any>()

    fun add(item: Any) {
        items.add(item)
    }

    fun addTitle(item: Any) {
        titleItems.add(item)
        items.add(item)
    }

    fun titles(): List<Any> = titleItems
}
