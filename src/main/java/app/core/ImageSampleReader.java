/*
 * Copies a single input stream, in chunks of up to 4096 bytes, into a SampleOutput as one sample.
 * init must run before read, because read writes to output. read is called repeatedly until it
 * returns -1.
 */
package app.core;

import java.io.IOException;

// Reads a whole single-image stream as one sample of the given mime type.
public final class ImageSampleReader {
    public final String mimeType;
    public SampleOutput output;
    public long position;

    public ImageSampleReader(String mimeType) {
        this.mimeType = mimeType;
    }

    public void init(SampleOutput output) {
        this.output = output;
        output.format(mimeType);
    }

    /**
     * Only the counter moves and the input is not repositioned, so the position later passed to
     * sampleEnd counts on from this value.
     */
    public void seek(long position) {
        this.position = position;
    }

    // Returns 0 while more data may follow, -1 at end of input.
    public int read(SampleInput input) throws IOException {
        // A fresh buffer is made on each call. If every read fills the buffer, a 10000-byte stream
        // starting at position 0 gives chunks of 4096, 4096 and 1808, then sampleEnd(10000).
        byte[] buffer = new byte[4096];
        int n = input.read(buffer, 0, buffer.length);
        if (n < 0) {
            output.sampleEnd(position);
            return -1;
        }
        output.sampleData(buffer, n);
        position += n;
        return 0;
    }
}
