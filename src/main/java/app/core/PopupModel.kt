package app.core

/** One block of a popup; popups sort blocks by priority. */
open class PopupModel(val owner: AbstractIconItem, open val priority: Int = 0)
