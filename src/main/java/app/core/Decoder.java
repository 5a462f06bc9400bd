/*
 * The callback is typed Object, so implementers cast it themselves.
 */
package app.core;

// Decodes a byte range, handing each fragment to the callback.
public interface Decoder {
    void decode(byte[] data, int offset, int length, Mode mode, Object callback);
}
