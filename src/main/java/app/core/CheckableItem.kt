/*
 * Model, callback and state are read-only, while the check flag is the one property a row can
 * change.
 */
package app.core

// A list row with a check mark: the item it shows, its callback and its check state.
interface CheckableItem {
    val model: Any?
    val callback: ItemCallback?
    var checked: Boolean
    val state: Int
}
