/*
 * A single-method interface, so a Java or Kotlin lambda can stand in for it.
 */
package app.core;

/**
 * Turns one string into another, or null when it has no result.
 */
public interface StringConverter {
    String convert(String value);
}
