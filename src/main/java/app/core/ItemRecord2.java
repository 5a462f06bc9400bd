/*
 * Mutable record whose public fields callers assign directly and then read through SessionRecord
 * getters. Seven getters each return a field, often one with a different name. Every setter here
 * and every remaining getter throws UnsupportedOperationException, so the record suits only
 * callers that use those seven reads.
 */
package app.core;

public final class ItemRecord2 implements SessionRecord {
    public String label;
    /**
     * Read back through getDuration.
     */
    public long updatedAt;
    /**
     * Read back through getLastUpdated, not getSize.
     */
    public long size;
    /**
     * Read back through getStatus.
     */
    public int count;
    /**
     * Read back through getSize, because getCreatedAt throws.
     */
    public long createdAt;
    /**
     * Read back through getVersion.
     */
    public long timestamp;
    public String url;

    @Override
    public int getPriority() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getTitle() {
        return label;
    }

    @Override
    public int getStatus() {
        return count;
    }

    @Override
    public void setLabel(String str) {
        throw new UnsupportedOperationException();
    }

    @Override
    public long getDuration() {
        return updatedAt;
    }

    @Override
    public long getEndTime() {
        throw new UnsupportedOperationException();
    }

    @Override
    public long getLastUpdated() {
        return size;
    }

    @Override
    public String getSummary() {
        throw new UnsupportedOperationException();
    }

    @Override
    public long getSize() {
        return createdAt;
    }

    @Override
    public void setMode(SessionMode te) {
        throw new UnsupportedOperationException();
    }

    /**
     * Throws even though a createdAt field exists; that value can only be read through getSize.
     */
    @Override
    public Long getCreatedAt() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getId() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getIndex() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setSummary(String str) {
        throw new UnsupportedOperationException();
    }

    @Override
    public long getVersion() {
        return timestamp;
    }

    @Override
    public String getPath() {
        return url;
    }

    @Override
    public long getLength() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getName() {
        throw new UnsupportedOperationException();
    }

    @Override
    public SessionMode getMode() {
        throw new UnsupportedOperationException();
    }
    
}
