package app.core;

import java.io.IOException;

/**
 * Receives samples read from a SampleInput, together with their format, timing metadata,
 * encryption details and seek table.
 */
public interface SampleSink {
    int readBuffer(SampleInput input, int position, boolean allowEndOfStream) throws IOException;

    int readSample(SampleInput input, int length, boolean allowEndOfStream) throws IOException;

    void setSeekTable(ItemEntry index);

    void writeSampleMetadata(long time, int flags, int payloadSize, int offset, WriteOptions encryptionInfo);

    void setFormat(int expectedEncryptionId, SampleFormat format);

    void appendSampleData(SampleFormat encryptedSampleData, int flags, int expectedEncryptionId);
}
