/*
 * Plain value holder implementing LibraryBuildInfo; the three strings are stored as given,
 * unchecked, and can't change after construction.
 */
package app.core;

/**
 * Build record of one native library: the CPU architecture it was built for, its name and its
 * build id.
 */
public class SimpleLibraryBuildInfo implements LibraryBuildInfo {
    public final String arch;
    public final String libraryName;
    public final String buildId;

    public SimpleLibraryBuildInfo(String arch, String libraryName, String buildId) {
        this.arch = arch;
        this.libraryName = libraryName;
        this.buildId = buildId;
    }
}
