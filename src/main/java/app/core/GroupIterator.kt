/*
 * Yields the group's items that are Folders, in their order, from a filtered copy of the item
 * list.
 */
package app.core

// Iterates the folders of a group (kind 2: every folder entry).
class GroupIterator(private val kind: Int, private val group: LauncherData.Group) : Iterable<LauncherData.Folder> {
    override fun iterator(): Iterator<LauncherData.Folder> = group.items.filterIsInstance<LauncherData.Folder>().iterator()
}
