/*
 * Icon item built by copying another item's keys, source and position, with its own row accessory
 * and retry policy; info keeps the original item.
 */
package app.core

// An app row that can be voted for: the app's icon item, shown with an accessory at the row end.
abstract class VotableApp(@JvmField val info: AbstractIconItem, accessory: RowAccessory, params: RetryPolicy) :
    AbstractIconItem(info.key, info.itemKey, info.stringKey, info.source, accessory, info.position, params) {
    val accessory: RowAccessory
        get() = action
}
