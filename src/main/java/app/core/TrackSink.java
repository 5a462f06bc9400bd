/*
 * Single-method sink that receives sample bytes as a slice of an array, given by offset and
 * length.
 */
package app.core;

// Receives the samples of one media track.
public interface TrackSink {
    void sampleData(byte[] data, int offset, int length);
}
