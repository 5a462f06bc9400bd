/*
 * Plain data holder for SessionRecord. The constructor stores every argument, and the interface
 * methods read or write those fields directly. Several interface names differ from the field they
 * touch: getPath returns subtitle, getVersion returns createdAt, getStatus returns count,
 * getPriority returns kind, and getDuration returns updatedAt.
 */
package app.core;

public final class FeedItem implements SessionRecord {
    /**
     * The fields count, updatedAt, index, summary, mode and name are mutable, and all the others
     * are fixed at construction. Of the mutable ones, only summary, mode and name have setters.
     */
    public final int id;
    public final String title;
    public final String subtitle;
    public final long createdAt;
    public int count;
    public final int kind;
    public final long lastUpdated;
    public final long size;
    public final long length;
    public long updatedAt;
    public int index;
    /**
     * rank has no getter and is reachable only through this public field.
     */
    public final int rank;
    public final long endTime;
    public String summary;
    public SessionMode mode;
    public String name;
    /**
     * Boxed, so it may be null, unlike the primitive timestamps.
     */
    public final Long created;

    /**
     * A single shared companion instance, created when the class loads.
     */
    public static final FeedItemCompanion Companion = new FeedItemCompanion();

    public FeedItem(int id, String title, String subtitle, long createdAt, int count, int kind, long lastUpdated,
                    long size, long length, long updatedAt, int index, int rank, long endTime,
                    String summary, SessionMode mode, String name,
                    Long created) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.createdAt = createdAt;
        this.count = count;
        this.kind = kind;
        this.lastUpdated = lastUpdated;
        this.size = size;
        this.length = length;
        this.updatedAt = updatedAt;
        this.index = index;
        this.rank = rank;
        this.endTime = endTime;
        this.summary = summary;
        this.mode = mode;
        this.name = name;
        this.created = created;
    }

    @Override
    public final int getId() {
        return id;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final String getPath() {
        return subtitle;
    }

    @Override
    public final long getVersion() {
        return createdAt;
    }

    @Override
    public final int getStatus() {
        return count;
    }

    @Override
    public final int getPriority() {
        return kind;
    }

    @Override
    public final long getLength() {
        return length;
    }

    @Override
    public final long getDuration() {
        return updatedAt;
    }

    @Override
    public final int getIndex() {
        return index;
    }

    @Override
    public final long getEndTime() {
        return endTime;
    }

    @Override
    public final String getSummary() {
        return summary;
    }

    /**
     * setLabel writes summary, which getSummary returns.
     */
    @Override
    public final void setLabel(String summary) {
        this.summary = summary;
    }

    @Override
    public final SessionMode getMode() {
        return mode;
    }

    @Override
    public final void setMode(SessionMode mode) {
        this.mode = mode;
    }

    @Override
    public final String getName() {
        return name;
    }

    /**
     * setSummary writes name, not summary, and getName reads it back.
     */
    @Override
    public final void setSummary(String name) {
        this.name = name;
    }

    /**
     * Returns the nullable created field, not the primitive createdAt.
     */
    @Override
    public final Long getCreatedAt() {
        return created;
    }

    @Override
    public final long getLastUpdated() {
        return lastUpdated;
    }

    @Override
    public final long getSize() {
        return size;
    }
}
