/*
 * Strategy that reads one value from JsonInput and multiplies it by a scale factor.
 */
package app.core;

/** Reads one animation value from JSON, scaled to screen units. */
public interface ValueParser {
    Object parse(JsonInput reader, float scaleFactor);
}
