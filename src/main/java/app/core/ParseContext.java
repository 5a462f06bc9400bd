package app.core;

/**
 * What a {@link ResponseConverter} is told about the request whose response it converts.
 */
public interface ParseContext {
}
