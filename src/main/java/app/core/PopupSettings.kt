package app.core

/** Dependencies of the notification item rows of a popup. */
class PopupSettings(val factory: PopupFactory, val iconCache: IconCache2)
