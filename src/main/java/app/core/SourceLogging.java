/*
 * One shared java.util.logging logger, looked up once by name when the class loads.
 */
package app.core;

// Logger of the stream sources.
public final class SourceLogging {
    public static final java.util.logging.Logger logger = java.util.logging.Logger.getLogger("app.core.StreamSource");
}
