/*
 * Copies four values out of a MediaFormatBuilder into final fields, so later builder changes do
 * not reach the entry.
 */
package app.core;

/**
 * Describes the format of one media track: its sample MIME type (codecInfo) and its selection
 * flags, bit 0 marking the default track. Track groups, chunks, decoder buffers and audio
 * configurations refer to tracks through it.
 */
public final class ItemEntry {
    public final String codecInfo;
    public final int flags;
    /** Video size in pixels; -1 when unknown. */
    public final int width;
    public final int height;

    public ItemEntry(MediaFormatBuilder builder) {
        this.codecInfo = builder.mimeType;
        this.flags = builder.flags;
        this.width = builder.width;
        this.height = builder.height;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ItemEntry other = (ItemEntry) obj;
        // width and height are ignored, so entries differing only in size are equal and collide in
        // sets and maps.
        return this.flags == other.flags && java.util.Objects.equals(this.codecInfo, other.codecInfo);
    }

    @Override
    public int hashCode() {
        // 527 is 17 times 31, so this is 31*(31*17 + h) + flags; a null codecInfo with flags 1
        // gives 16338.
        return 31 * (527 + (this.codecInfo == null ? 0 : this.codecInfo.hashCode())) + this.flags;
    }
}
