package app.core

/**
 * One entry of the icon pack list: its id (a package name or a built-in style id), display
 * name, and for installed packs the package, label and version stored on selection.
 */
data class IconPackInfo2(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val label: String = name,
    @JvmField val packageName: String? = null,
    @JvmField val version: Long = 0L,
    @JvmField val selected: Boolean = false,
) {
    /** True for an installed pack, which has a package behind it. */
    val isValid: Boolean get() = packageName != null
}
