package app.core

/**
 * A small icon with an optional label: the scroll-bar marker of a list section, and the action
 * shown at the end of a row. actionIcon is a second icon drawn over the first (0 for none); id
 * keeps markers with the same icon apart.
 */
data class ActionItem @JvmOverloads constructor(
    @JvmField val iconRes: Int,
    @JvmField val label: String? = null,
    @JvmField val id: Long = 0L,
    @JvmField val actionIcon: Int = 0,
) : SectionKey()
