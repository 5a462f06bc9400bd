/*
 * Implementers return the name a key path uses to reach them.
 */
package app.core;

/**
 * A piece of animation content that can be addressed by name in a key path.
 */
public interface NamedContent {
    String getName();
}
