/*
 * Exposes two fixed groups of icon items; a Folder builds its own Group from whatever source it is
 * given, and may return null.
 */
package app.core

// Loaded launcher content: the main app group and the extra group.
interface LauncherData {
    val mainGroup: Group
    val extraGroup: Group

    interface Group {
        val items: List<AbstractIconItem>
    }

    // A group entry holding further apps, loaded from the data source.
    interface Folder {
        fun loadChildren(source: Any?): Group?
    }
}
