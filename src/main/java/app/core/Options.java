/*
 * A mutable bag of named settings and an initialised flag.
 */
package app.core;

/** Settings a client is built with; filled by OptionsInitializer. */
public final class Options {
    /**
     * A LinkedHashMap keeps options in insertion order when they are iterated.
     */
    public final java.util.LinkedHashMap<String, Object> values = new java.util.LinkedHashMap<>();
    /**
     * False until OptionsInitializer.initialize sets it.
     */
    public boolean initialized;
}
