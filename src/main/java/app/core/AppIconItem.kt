package app.core

/** An app row of the icon editor: the app, an optional badge icon and the row's end marker. */
class AppIconItem(
    @JvmField val item: AbstractIconItem,
    @JvmField val badgeRes: Int?,
    @JvmField val action: ItemAction,
    @JvmField val host: AccessibilityDelegate2,
    @JvmField val options: ItemOptions,
    @JvmField val navigator: IconEditorNavigator,
    @JvmField val iconCache: IconCache,
)
