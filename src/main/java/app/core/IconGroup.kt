package app.core

/** How an icon pack is reported to analytics: the item id and the group it is counted in. */
data class IconGroup(val itemId: String, val groupId: String)
