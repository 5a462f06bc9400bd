/*
 * Pairs a Schema, which bundles a Lookup with an integer offset, with a list of names. Lookup
 * resolves a key at a given position; the class only holds these values and computes nothing
 * itself.
 */
package app.core;

import java.util.List;

// Maps between serialized positions and the names of a schema, shifted by the schema's offset.
public final class Mapper {
    public final Schema schema;
    public final List names;

    public Mapper(Schema schema, List names) {
        this.schema = schema;
        this.names = names;
    }

    public static final class Schema {
        public final Lookup function;
        public final int offset;

        public Schema(Lookup function, int offset) {
            this.function = function;
            this.offset = offset;
        }
    }

    public interface Lookup {
        Object lookup(Object key, int position);
    }
}
