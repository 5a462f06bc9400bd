/*
 * Gives the parsed JSON tree scalar accessors that fail by default, so only node types that
 * override them can be read as text or numbers.
 */
package app.core;

/**
 * Base of the parsed JSON tree nodes (objects, arrays, primitives and null). The scalar
 * accessors fail here; node types holding a value override them.
 */
public abstract class JsonNode {

    /** The node's value as a string; unsupported for node types without a scalar value. */
    public String asString() {
        // The message carries the runtime class, e.g. calling asString on an object node throws
        // with "JsonObjectNode".
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    /** The node's value as a long; unsupported for node types without a scalar value. */
    public long asLong() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }
}
