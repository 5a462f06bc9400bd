/*
 * Buffers value, tag, wireType and fieldNumber for a later SampleSink write, alongside a ten-byte
 * array.
 */
package app.core;

public final class PackedFieldBuffer {
    public final byte[] buffer = new byte[10];
    public int count;
    public boolean pending;
    public long value;
    public int tag;
    public int wireType;
    public int fieldNumber;

    public final void flush(SampleSink out, WriteOptions options) {
        // A zero count skips the write; resetting it makes a second flush do nothing.
        if (count > 0) {
            out.writeSampleMetadata(value, tag, wireType, fieldNumber, options);
            count = 0;
        }
    }
}
