package app.core;

import java.io.IOException;

/**
 * Receives samples read from a DataReader, together with their format, timing metadata,
 * encryption details and seek table.
 */
public interface SampleSink {
    int readBuffer(androidx.media3.common.DataReader input, int position, boolean allowEndOfStream) throws IOException;

    int readSample(androidx.media3.common.DataReader input, int length, boolean allowEndOfStream) throws IOException;

    void setSeekTable(ItemEntry index);

    void writeSampleMetadata(long time, int flags, int payloadSize, int offset, WriteOptions encryptionInfo);

    void setFormat(int expectedEncryptionId, androidx.media3.common.util.ParsableByteArray format);

    void appendSampleData(androidx.media3.common.util.ParsableByteArray encryptedSampleData, int flags, int expectedEncryptionId);
}
