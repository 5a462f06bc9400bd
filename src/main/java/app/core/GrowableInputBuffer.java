package app.core;

import androidx.media3.decoder.DecoderInputBuffer;

import java.nio.ByteBuffer;

public class GrowableInputBuffer extends androidx.media3.decoder.Buffer {
    public ByteBuffer data;

    public boolean hasSupplementalData;
    public ByteBuffer supplementalData;
    public ItemEntry cryptoInfo;

    public long timeUs;
    public final androidx.media3.exoplayer.FormatHolder formatHolder = new androidx.media3.exoplayer.FormatHolder();

    public final int allocationMode;

    static {
        // Runs once, when the class is first initialized, before any buffer is created.
        androidx.media3.common.MediaLibraryInfo.registerModule("media3.decoder");
    }

    public GrowableInputBuffer(int allocationMode) {
        super();
        this.allocationMode = allocationMode;
    }

    /**
     * Creates a new {@link ByteBuffer} that can accommodate {@code requiredCapacity} bytes, taking
     * the value of {@link #allocationMode} into account.
     *
     * @param requiredCapacity The required capacity, in bytes.
     * @return The new {@link ByteBuffer}.
     */
    public final ByteBuffer createByteBuffer(int requiredCapacity) {
        // Mode 1 allocates heap buffers, mode 2 direct buffers; any other mode may not grow.
        if (allocationMode != 1 && allocationMode != 2) {
            ByteBuffer data = this.data;
            // A null data buffer is reported as capacity 0.
            int currentCapacity = data == null ? 0 : data.capacity();
            throw new DecoderInputBuffer.InsufficientCapacityException(currentCapacity, requiredCapacity);
        }
        return allocationMode == 1
                ? ByteBuffer.allocate(requiredCapacity)
                : ByteBuffer.allocateDirect(requiredCapacity);
    }

    /**
     * Resets the flags, and prepares {@link #data} and {@link #supplementalData} for writing.
     * <p>
     * After modifying the buffer contents, call {@link #flipBuffers()} to prepare for reading.
     */
    public void clearBuffers() {
        // clear only resets position and limit; old bytes stay until they are overwritten.
        setFlags(0);
        if (data != null) {
            data.clear();
        }
        if (supplementalData != null) {
            supplementalData.clear();
        }
        hasSupplementalData = false;
    }

    /**
     * Prepares {@link #data} and {@link #supplementalData} for reading.
     */
    public final void flipBuffers() {
        if (data != null) {
            data.flip();
        }
        if (supplementalData != null) {
            supplementalData.flip();
        }
    }

    /**
     * Ensures that the data buffer has at least {@code capacity} bytes remaining.
     *
     * @param capacity The minimum space required.
     * @throws DecoderInputBuffer.InsufficientCapacityException If the buffer has to grow but
     *     {@link #allocationMode} does not allow it.
     */
    public final void ensureSpaceForWrite(int capacity) {
        // The first buffer is sized to exactly the request, with no headroom.
        if (data == null) {
            data = createByteBuffer(capacity);
            return;
        }

        // Check whether the current buffer is sufficient.
        int capacity2 = data.capacity();
        int position = data.position();
        // Space is counted from the write position: capacity 100, position 80 and a request of 30
        // give a new buffer of 110 bytes.
        int requiredCapacity = position + capacity;
        if (capacity2 >= requiredCapacity) {
            return;
        }

        // Allocate a new buffer and populate it with data from the existing buffer.
        ByteBuffer newData = createByteBuffer(requiredCapacity);
        // New buffers start big-endian, so the old byte order is copied before any bytes are
        // written.
        newData.order(data.order());
        if (position > 0) {
            // Flip limits the copy to the bytes written so far. After put, the new buffer's
            // position equals the old one, so writing continues where it stopped.
            data.flip();
            newData.put(data);
        }
        data = newData;
    }

}
