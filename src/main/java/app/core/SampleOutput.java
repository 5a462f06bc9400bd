/*
 * sampleData passes a length along with the array, so only part of it may be filled.
 */
package app.core;

// Receives the format, bytes and end of a sample.
public interface SampleOutput {
    void format(String mimeType);

    void sampleData(byte[] data, int length);

    void sampleEnd(long size);
}
