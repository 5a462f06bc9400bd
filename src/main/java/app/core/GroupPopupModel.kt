package app.core

/** The entries of a popup shown as one group. */
class GroupPopupModel(owner: AbstractIconItem, val entries: List<PopupModel>, val view: PopupView,
        val listener: PopupEventListener) : PopupModel(owner, entries.maxOfOrNull { it.priority } ?: 0)
