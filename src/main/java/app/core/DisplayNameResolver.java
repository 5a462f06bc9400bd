/*
 * A single method that maps a name to the name to show, or to null when no mapping is known.
 */
package app.core;

/**
 * Maps a name to the name shown for it, or null when it knows none.
 */
public interface DisplayNameResolver {

    String resolveDisplayName(String name);
}
