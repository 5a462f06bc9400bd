/*
 * Immutable SimilarApp row: the package a suggestion belongs to, the suggested package, its
 * position in the list, flags and a timestamp, all fixed in the constructor.
 */
package app.core;

/** A stored similar-app row: flag bit 1 marks "none found", bit 2 a secondary entry. */
public final class SimilarApp {
    public final String originalPackageName;
    public final String packageName;
    public final int index;
    public final int flags;
    public final long timestamp;

    public SimilarApp(String originalPackageName, String packageName, int index, int flags, long timestamp) {
        this.originalPackageName = originalPackageName;
        this.packageName = packageName;
        this.index = index;
        this.flags = flags;
        this.timestamp = timestamp;
    }
}
