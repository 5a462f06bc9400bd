/*
 * Queues bytes in one array. Writes append after the unread region, which runs from start to
 * start+size, and reads take bytes from start and move it forward. Strings are written as UTF-8.
 * Space freed by reads is reclaimed only when a write needs the array to grow.
 */
package app.core;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

// Growable byte buffer written at the end and read from the front; size is the unread count.
public final class ByteSink {
    private byte[] bytes = new byte[64];
    private int start;
    public int size;

    private void ensure(int extra) {
        // For example, a 64-byte array with start 10 and size 50 needs 68 bytes to take 8 more. A
        // 128-byte array is made, and the unread bytes move to its front.
        if (start + size + extra > bytes.length) {
            byte[] grown = new byte[Math.max(bytes.length * 2, size + extra)];
            System.arraycopy(bytes, start, grown, 0, size);
            bytes = grown;
            start = 0;
        }
    }

    public void writeByte(int b) {
        ensure(1);
        bytes[start + size++] = (byte) b;
    }

    public void writeString(String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        ensure(b.length);
        System.arraycopy(b, 0, bytes, start + size, b.length);
        size += b.length;
    }

    public void writeRange(String s, int from, int to) {
        writeString(s.substring(from, to));
    }

    public byte readByte() {
        if (size == 0) throw new IllegalStateException("empty");
        size--;
        return bytes[start++];
    }

    public ByteSeq readByteSeq(long count) {
        // Asking for more than the unread count throws before anything is consumed.
        if (count > size) throw new IllegalArgumentException("count > size");
        byte[] out = Arrays.copyOfRange(bytes, start, start + (int) count);
        start += (int) count;
        size -= (int) count;
        return new ByteSeq(out);
    }
}
