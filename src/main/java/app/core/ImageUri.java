/*
 * Immutable holder of a URI string with its scheme and path split out; equality, hashing and
 * printing use the full string alone.
 */
package app.core;

/**
 * A parsed URI of an image source: its scheme and path, and the full string.
 */
public final class ImageUri {
    public final String uriString;
    public final String scheme;
    public final String path;

    public ImageUri(String uriString, String scheme, String path) {
        this.uriString = uriString;
        this.scheme = scheme;
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        // scheme and path are not compared, so two instances with the same string are equal
        // whatever parts they were built with.
        return other instanceof ImageUri && this.uriString.equals(((ImageUri) other).uriString);
    }

    @Override
    public int hashCode() {
        return this.uriString.hashCode();
    }

    @Override
    public String toString() {
        return this.uriString;
    }
}
