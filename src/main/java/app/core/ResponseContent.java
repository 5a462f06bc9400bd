/*
 * Abstract response body that exposes its byte source and media type.
 */
package app.core;

import java.nio.charset.Charset;
import okio.BufferedSource;

/** The body of a server response: its bytes and declared media type. */
public abstract class ResponseContent {
    public abstract BufferedSource source();

    public abstract MediaType contentType();

    /** A media type with an optional charset parameter. */
    public static final class MediaType {
        public final String charsetName;

        public MediaType(String charsetName) {
            this.charsetName = charsetName;
        }

        public Charset charset(Charset fallback) {
            // Charset.forName throws IllegalArgumentException subclasses for bad or unsupported
            // names, so these, like a null name, fall back.
            try {
                return charsetName != null ? Charset.forName(charsetName) : fallback;
            } catch (IllegalArgumentException e) {
                return fallback;
            }
        }
    }
}
