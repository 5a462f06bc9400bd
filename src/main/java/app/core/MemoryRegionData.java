/*
 * Immutable record set entirely in the constructor; baseAddress and size are longs, so 64-bit
 * address ranges fit without truncation.
 */
package app.core;

/**
 * Value form of a {@link MemoryRegionBase}: where the image is loaded, its size, its name and
 * its build uuid (may be null).
 */
public final class MemoryRegionData extends MemoryRegionBase {
    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    public MemoryRegionData(long baseAddress, long size, String name, String uuid) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }
}
