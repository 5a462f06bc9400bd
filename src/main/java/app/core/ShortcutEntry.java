/*
 * An immutable snapshot of a Shortcut row that, unlike ShortcutEntity, carries the icon columns
 * and a custom icon id. Ids, app ids and usage are ints here, and the normalized label is a
 * NormalizedLabel. Only customIconId and the icon fields can change after construction.
 */
package app.core;

// A row of table Shortcut with its icon columns and custom icon link.
public final class ShortcutEntry {
    public final int id;
    public final String packageName;
    public final String className;
    public final long user;
    public final String shortcutId;
    public final String launchIntents;
    public final String categories;
    public final String label;
    public final String originalLabel;
    public final NormalizedLabel normalizedLabel;
    public final String sectionLabel;
    public final int flags;
    public final byte[] originalIcon;
    public final long timeStamp;
    public final int type;
    public final int fallbackAppId;
    public final int appId;
    public final int usage;
    public final String iconRes;
    public final String longLabel;
    public final int rank;
    public Long customIconId;
    /**
     * icon, iconNotBadged and both colors are not constructor parameters, so they start as null
     * and 0 until assigned.
     */
    public byte[] icon;
    public byte[] iconNotBadged;
    public int originalIconColor;
    public int iconColor;

    public ShortcutEntry(int id, String packageName, String className, long user, String shortcutId,
            String launchIntents, String categories, String label, String originalLabel,
            NormalizedLabel normalizedLabel, String sectionLabel, int flags, byte[] originalIcon, long timeStamp,
            int type, int fallbackAppId, int appId, int usage, String iconRes, String longLabel, int rank,
            Long customIconId) {
        this.id = id;
        this.packageName = packageName;
        this.className = className;
        this.user = user;
        this.shortcutId = shortcutId;
        this.launchIntents = launchIntents;
        this.categories = categories;
        this.label = label;
        this.originalLabel = originalLabel;
        this.normalizedLabel = normalizedLabel;
        this.sectionLabel = sectionLabel;
        this.flags = flags;
        this.originalIcon = originalIcon;
        this.timeStamp = timeStamp;
        this.type = type;
        this.fallbackAppId = fallbackAppId;
        this.appId = appId;
        this.usage = usage;
        this.iconRes = iconRes;
        this.longLabel = longLabel;
        this.rank = rank;
        this.customIconId = customIconId;
    }

    /**
     * Shows only id, package, shortcut id and label, leaving out the icon bytes. equals is not
     * overridden, so two entries are equal only when they are the same object.
     */
    @Override
    public String toString() {
        return "ShortcutEntry(id=" + id + ", packageName=" + packageName + ", shortcutId=" + shortcutId
                + ", label=" + label + ")";
    }
}
