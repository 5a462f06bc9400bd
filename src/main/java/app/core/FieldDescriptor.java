/*
 * Immutable pairing of a field name with a raw map of its properties, which encoders read when
 * writing that field.
 */
package app.core;

import java.util.Map;

/**
 * Names one field of an encoded message and carries its properties, keyed by annotation type
 * (for example the field number).
 */
public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }
}
