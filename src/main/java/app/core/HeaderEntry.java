/*
 * Header name and value held as bytes, with the size computed once at construction; the String
 * constructor first encodes both as UTF-8.
 */
package app.core;

import okio.ByteString;

/**
 * One HPACK header field; size is its table cost, 32 plus the name and value lengths in bytes.
 */
public final class HeaderEntry {
    public final ByteString name;
    public final ByteString value;
    public final int size;

    public HeaderEntry(ByteString name, ByteString value) {
        this.name = name;
        this.value = value;
        // For example, the name accept (6 bytes) with the value gzip (4 bytes) gives 32 + 6 + 4 =
        // 42.
        this.size = 32 + name.size() + value.size();
    }

    public HeaderEntry(String name, String value) {
        this(ByteString.encodeUtf8(name), ByteString.encodeUtf8(value));
    }
}
