package app.core

/** Styling shared by the notification rows of a popup. */
class PopupConfig(val iconCache: IconCache2, val textStyle: Int, val colors: IntArray, val actions: Boolean)
