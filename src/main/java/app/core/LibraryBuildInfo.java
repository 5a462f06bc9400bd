package app.core;

/**
 * A native library's build record as crash reports carry it; {@link SimpleLibraryBuildInfo} is
 * the form that holds the values.
 */
public interface LibraryBuildInfo {
}
