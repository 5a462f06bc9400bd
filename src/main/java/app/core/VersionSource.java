/*
 * Maps an Android Context to an integer version number.
 */
package app.core;

/**
 * Gives the version number to use in a context.
 */
public interface VersionSource {
    int versionFor(android.content.Context context);
}
