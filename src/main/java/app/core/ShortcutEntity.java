package app.core;

/**
 * A stored shortcut row (table Shortcut): the target package and class, the user serial, the
 * shortcut id or link, its launch intents (one URI per line), labels, icons and bookkeeping.
 */
public final class ShortcutEntity {
    public int id;
    public String packageName;
    public String className;
    public long userSerial;
    /** The shortcut id for system shortcuts, or the link a type 4 shortcut opens. */
    public String shortcutId;
    public String intentUris;
    public String categories;
    public String label;
    /** The label the shortcut had before the user renamed it, else null. */
    public String originalLabel;
    public String normalizedLabel;
    /** The section the item is listed under, "#" when the label starts with no letter. */
    public String sectionLabel = "#";
    public int flags;
    public byte[] icon;
    public byte[] originalIcon;
    /** When the system last changed the shortcut, as of the row's sync; 0 once the system drops it. */
    public long time;
    /** 0 system shortcut, 3 custom action, 4 link, see DatabaseShortcutItem. */
    public int actionType;
    public long fallbackAppId;
    public long appId;
    public long usage;
    public String iconRes;
    public String longLabel;
    public int rank;

    /** defaults is the compiler's default-argument mask; every value is given here. */
    public ShortcutEntity(String packageName, String className, long userSerial, String shortcutId,
                          String intentUris, String categories, String label, String normalizedLabel,
                          String sectionLabel, int flags, byte[] icon, long time, int actionType,
                          long fallbackAppId, long appId, String iconRes, String longLabel, int rank,
                          int defaults) {
        this.packageName = packageName;
        this.className = className;
        this.userSerial = userSerial;
        this.shortcutId = shortcutId;
        this.intentUris = intentUris;
        this.categories = categories;
        this.label = label;
        this.normalizedLabel = normalizedLabel;
        this.sectionLabel = sectionLabel;
        this.flags = flags;
        this.icon = icon;
        this.time = time;
        this.actionType = actionType;
        this.fallbackAppId = fallbackAppId;
        this.appId = appId;
        this.iconRes = iconRes;
        this.longLabel = longLabel;
        this.rank = rank;
    }

    public int getId() {
        return id;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTargetPackage() {
        return className;
    }

    public long getUserSerial() {
        return userSerial;
    }

    public String getShortcutId() {
        return shortcutId;
    }

    public String getUri() {
        return shortcutId;
    }

    public String getIntentUris() {
        return intentUris;
    }

    public String getLabel() {
        return label;
    }

    public int getFlags() {
        return flags;
    }

    public int getActionType() {
        return actionType;
    }

    public Integer getPosition() {
        return rank;
    }

    /** The last-use time, or null when the shortcut was never used. */
    public Long getSerialNumber() {
        return usage != 0 ? usage : null;
    }

    /** The icon source: the shortcut's own package. */
    public SessionMode getState() {
        String pkg = packageName;
        return () -> pkg;
    }
}
