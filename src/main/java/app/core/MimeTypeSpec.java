/*
 * Immutable wrapper for one MIME type string, which toString returns unchanged.
 */
package app.core;

/**
 * A MIME type, such as image/jpeg.
 */
public final class MimeTypeSpec {
    public final String mimeType;

    public MimeTypeSpec(String mimeType) {
        this.mimeType = mimeType;
    }

    @Override
    public String toString() {
        return this.mimeType;
    }
}
