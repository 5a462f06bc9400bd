/*
 * Wraps an item as a list row under a section header; the id comes from the item when it is an
 * action view and from its hash code otherwise. Apps (icon items) are drawn, tapped and
 * long-pressed here, any other action view gets each call passed on to it, and other items do
 * nothing. A cached icon shows at once; otherwise it loads in a new main-thread coroutine and is
 * applied only if the row still shows the same app.
 */
package app.core

import android.view.View
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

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

    /** A listed app is drawn as the default tile: its label and icon, loaded when not yet loaded. */
    override fun bind(record: ItemRecord) {
        val app = item as? AbstractIconItem ?: return (item as? ActionView)?.bind(record) ?: Unit
        // a stored shortcut's key is its id; it is drawn with the name its app gave it
        (record as LabelState).title.text = (app as? DatabaseShortcutItem)?.label ?: app.stringKey
        record.icon.setImageDrawable(app.cachedIcon)
        // The tag records which app the row shows, for the check made after the icon loads.
        record.icon.tag = app
        if (app.cachedIcon == null) MainScope().launch {
            val icon = app.loadIcon(record.itemView.context)
            // the row may show another item by now
            if (record.icon.tag === app) record.icon.setImageDrawable(icon)
        }
    }

    /** A tap on a listed app starts it through the launch target the container holds. */
    override fun onClick(owner: CoroutineScopeHolder, record: ItemRecord, view: View) {
        val app = item as? AbstractIconItem ?: return (item as? ActionView)?.onClick(owner, record, view) ?: Unit
        // The presenter is looked up in the global Koin container on each tap, and the row itself
        // is passed along.
        app.launch(GlobalContext.get().get<ScreenPresenter>(ScreenPresenter::class), view, this)
    }

    /** A long press on a listed app opens its popup. */
    override fun onLongClick(owner: CoroutineScopeHolder, record: ItemRecord, view: View): Boolean {
        val app = item as? AbstractIconItem ?: return (item as? ActionView)?.onLongClick(owner, record, view) ?: false
        // Returning true consumes the long press, so no click follows it.
        app.openPopup(view, owner)
        return true
    }
}
