/*
 * Mutable in-memory form of one App table row, which AppDao reads and writes. Package, class, user
 * and install time are final, and the other fields may change after construction. Its
 * SessionRecord methods map directly onto these fields, and several getters share one field.
 */
package app.core;

// Stored row of one launchable app activity, with its label, sort keys, flags and icon overrides.
public final class AppEntry implements SessionRecord {
    /**
     * 0 means the entry is not yet stored; AppDao.put replaces it with the next free id.
     */
    public int id;
    public final String packageName;
    public final String className;
    public final long userId;
    public int flags;
    public long lastUpdate;
    public final long installTime;
    public long addedTime;
    public long seenTime;
    public int sortOrder;
    public long categoryFlags;
    public String customLabel;
    public byte[] icon;
    public int type;
    /**
     * Starts as an empty string because AppDao.put binds it with bindString, which does not take
     * null.
     */
    public String label = "";
    public SessionMode sortKey;
    /**
     * When this is null, AppDao.put stores the label as normalized_label instead.
     */
    public String searchKey;
    public Long groupId;
    /**
     * AppDao.put uses this only when customIconId is null; getAll fills customIconId alone.
     */
    public Long customIcon;
    public Long customIconId;
    public String customIconSource;
    public byte[] customIconData;

    public long getUser() {
        return userId;
    }

    public long getInstallDate() {
        return installTime;
    }

    public AppEntry(int id, String packageName, String className, long userId, int flags, long lastUpdate,
                    long installTime, long addedTime, long seenTime, int sortOrder, long categoryFlags,
                    String customLabel, byte[] icon) {
        this.id = id;
        this.packageName = packageName;
        this.className = className;
        this.userId = userId;
        this.flags = flags;
        this.lastUpdate = lastUpdate;
        this.installTime = installTime;
        this.addedTime = addedTime;
        this.seenTime = seenTime;
        this.sortOrder = sortOrder;
        this.categoryFlags = categoryFlags;
        this.customLabel = customLabel;
        this.icon = icon;
    }

    public PackedId key() {
        // The key changes once AppDao.put assigns an id to a new entry; type stays 0 unless
        // something sets it.
        return new PackedId(id, type);
    }

    @Override public SessionMode getMode() { return sortKey; }
    @Override public void setMode(SessionMode mode) { sortKey = mode; }
    @Override public String getName() { return packageName; }
    /**
     * getPriority and getIndex both return sortOrder, and getVersion and getLastUpdated both
     * return lastUpdate.
     */
    @Override public int getPriority() { return sortOrder; }
    @Override public int getStatus() { return flags; }
    @Override public long getSize() { return categoryFlags; }
    @Override public long getVersion() { return lastUpdate; }
    @Override public void setLabel(String value) { label = value; }
    @Override public int getId() { return id; }
    @Override public long getDuration() { return seenTime; }
    @Override public long getLastUpdated() { return lastUpdate; }
    /**
     * Fills searchKey, which AppDao.put writes as normalized_label.
     */
    @Override public void setSummary(String value) { searchKey = value; }
    @Override public String getTitle() { return label; }
    @Override public int getIndex() { return sortOrder; }
    @Override public Long getCreatedAt() { return installTime; }
    @Override public String getPath() { return className; }
    @Override public long getEndTime() { return addedTime; }
    @Override public long getLength() { return userId; }
    /** The user-set label when there is one, otherwise the system label. */
    @Override public String getSummary() { return customLabel != null ? customLabel : label; }
}
