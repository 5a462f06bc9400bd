/*
 * Immutable wrapper around extension text; toString returns the text unchanged, so the object can
 * be concatenated directly.
 */
package app.core;

// A file name extension such as ".zip", shown as its text.
public final class FileExtension {
    public final String value;

    public FileExtension(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
