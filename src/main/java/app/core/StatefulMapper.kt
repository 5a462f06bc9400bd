package app.core

/**
 * A list row for one item (an app or a special row) listed under a section header; the item
 * factory's mapper turns it into the tile that is drawn. Its id follows the item, so a reload
 * keeps the row's view.
 */
class StatefulMapper(
    viewType: Int = 0,
    @JvmField val item: Any,
    @JvmField val header: SectionKey = SectionKey.NONE,
) : ActionView(viewType, (item as? ActionView)?.id ?: item.hashCode().toLong()) {
    override fun getSectionKey(): SectionKey = header
}
