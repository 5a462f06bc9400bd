/*
 * Wraps an image source's stream and forwards every read to it unchanged.
 */
package app.core;

import java.io.FilterInputStream;
import java.io.InputStream;

/** The byte stream of an image source. */
public class BufferedInput extends FilterInputStream {
    public BufferedInput(InputStream in) {
        super(in);
    }
}
