/*
 * Base type for a time-bounded media request that tracks its chunk index, its sample start and end
 * times in microseconds, and per-index sample offsets read through getSampleOffset.
 */
package app.core;

public abstract class SegmentChunk extends PendingRequest {
    public BufferManager bufferManager;
    public final long chunkIndex;
    public int[] sampleOffsets;
    public final long sampleEndUs;
    public final long sampleStartUs;

    public SegmentChunk(Request spec, TransportConfig source, ItemEntry format, int selectionReason, Object selectionData, long startTimeUs, long endTimeUs, long sampleStartUs, long sampleEndUs, long chunkIndex) {
        super(source, spec, 1, format, selectionReason, selectionData, startTimeUs, endTimeUs);
        // Fails with a NullPointerException at once if format is null.
        format.getClass();
        this.chunkIndex = chunkIndex;
        this.sampleStartUs = sampleStartUs;
        this.sampleEndUs = sampleEndUs;
    }

    public final int getSampleOffset(int index) {
        int[] offsets = this.sampleOffsets;
        // sampleOffsets must be set before this is called; the index must also lie inside the
        // array.
        ArgChecks.checkNotNull(offsets);
        return offsets[index];
    }

    public long getNextChunkIndex() {
        long index = this.chunkIndex;
        // -1 marks an unknown index and stays -1; otherwise, for example, index 4 gives 5.
        return index == -1L ? -1L : index + 1L;
    }

    public abstract boolean isLoadFinished();
}
