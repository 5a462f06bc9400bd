package app.core

/** The entries of a popup folded behind an overflow row. */
class OverflowPopupModel(owner: AbstractIconItem, val entries: List<PopupModel>, val factory: PopupFactory,
        val listener: PopupEventListener) : PopupModel(owner, entries.maxOfOrNull { it.priority } ?: 0)
