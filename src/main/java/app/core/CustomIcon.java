/*
 * Immutable value of one stored custom-icon row; every field is set once by the constructor, and
 * nothing here checks or derives them.
 */
package app.core;

/**
 * A row of table CustomIcon: the icon chosen for one item (app or shortcut, keyed by item id and
 * type) while a given launcher icon pack is active, taken from an icon pack resource or class.
 */
public final class CustomIcon {
    public final long id;
    /**
     * One PackedId value carries both the item's id and its type.
     */
    public final PackedId itemKey;
    /**
     * The resource name and the class name are both kept next to the package, and nothing here
     * requires either to be non-null.
     */
    public final String iconResourceName;
    public final String iconPackageName;
    public final String iconClassName;
    public final String sourceIppn;
    public final String launcherIppn;
    public final int flags;
    public final long timestamp;

    public CustomIcon(long id, PackedId itemKey, String iconResourceName, String iconPackageName,
            String iconClassName, String sourceIppn, String launcherIppn, int flags, long timestamp) {
        this.id = id;
        this.itemKey = itemKey;
        this.iconResourceName = iconResourceName;
        this.iconPackageName = iconPackageName;
        this.iconClassName = iconClassName;
        this.sourceIppn = sourceIppn;
        this.launcherIppn = launcherIppn;
        this.flags = flags;
        this.timestamp = timestamp;
    }
}
