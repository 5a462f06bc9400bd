/*
 * Immutable value holding a package name, class name, version code, flags and timestamp, all set
 * once in the constructor, with a single companion instance created when the class loads.
 */
package app.core;

public final class PackageEntry {

    public static final PackageEntryCompanion Companion;

    public final String packageName;

    public final String className;

    public final int versionCode;

    public final int flags;

    public final long timestamp;

    public PackageEntry(String packageName, String className, int versionCode,
                        int flags, long timestamp) {
        super();
        this.packageName = packageName;
        this.className = className;
        this.versionCode = versionCode;
        this.flags = flags;
        this.timestamp = timestamp;
    }

    static {
        Companion = new PackageEntryCompanion();
    }

}
