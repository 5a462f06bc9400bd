/*
 * Immutable orientation result: a mirror flag and a rotation in degrees, with NONE as the shared
 * value that changes nothing.
 */
package app.core;

/** What an image's EXIF orientation asks for: whether to mirror it and by how many degrees to rotate it. */
public final class ExifInfo {
    /** No mirroring and no rotation. */
    public static final ExifInfo NONE = new ExifInfo(false, 0);

    public final boolean isFlipped;
    public final int rotationDegrees;

    public ExifInfo(boolean isFlipped, int rotationDegrees) {
        this.isFlipped = isFlipped;
        this.rotationDegrees = rotationDegrees;
    }
}
