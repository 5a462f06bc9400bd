/*
 * Checks the start of a body for a byte order mark. If one is found, it consumes the mark and
 * returns the matching charset; otherwise it returns the declared charset.
 */
package app.core;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import okio.BufferedSource;
import okio.ByteString;

/** Picks a body's charset from its byte order mark, else the declared one. */
public final class CharsetDetection {
    private static final ByteString UTF_8_BOM = ByteString.decodeHex("efbbbf");
    private static final ByteString UTF_16_BE_BOM = ByteString.decodeHex("feff");
    private static final ByteString UTF_16_LE_BOM = ByteString.decodeHex("fffe");

    private CharsetDetection() {
    }

    public static Charset resolveCharset(BufferedSource source, Charset declared) throws IOException {
        // rangeEquals only peeks, buffering bytes as needed. Nothing is consumed unless a mark
        // matches, so a body without one is read from its first byte.
        if (source.rangeEquals(0, UTF_8_BOM)) {
            source.skip(UTF_8_BOM.size());
            return StandardCharsets.UTF_8;
        }
        if (source.rangeEquals(0, UTF_16_BE_BOM)) {
            source.skip(UTF_16_BE_BOM.size());
            return StandardCharsets.UTF_16BE;
        }
        if (source.rangeEquals(0, UTF_16_LE_BOM)) {
            source.skip(UTF_16_LE_BOM.size());
            return StandardCharsets.UTF_16LE;
        }
        // With no mark, declared is returned unchanged, even when it is null.
        return declared;
    }
}
