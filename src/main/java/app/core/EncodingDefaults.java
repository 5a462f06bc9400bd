/*
 * Names UTF-8 once so that text encoding and decoding share one charset.
 */
package app.core;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

// Default text encoding.
public final class EncodingDefaults {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private EncodingDefaults() {
    }
}
