/*
 * One-method lookup keyed by two strings; callers must handle a null result.
 */
package app.core;

/**
 * Resolves a text from two keys; null when there is none.
 */
public interface TextResolver {
    String resolve(String first, String second);
}
