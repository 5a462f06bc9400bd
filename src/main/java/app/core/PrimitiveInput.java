/*
 * Tagged decoder input wrapping one JsonPrimitive. The constructor registers the single tag
 * "primitive", resolve returns the primitive only for that tag, and indexOf always reports element
 * 0.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonPrimitive;

public final class PrimitiveInput extends TaggedInput {
    public final JsonPrimitive primitive;

    public PrimitiveInput(BackupSettings backupSettings, JsonPrimitive primitive, String nullableSerialNamer) {
        super(backupSettings, nullableSerialNamer);
        this.primitive = primitive;
        tags.add("primitive");
    }

    @Override
    public final JsonPrimitive getPrimitive() {
        return primitive;
    }

    @Override
    public final JsonElement resolve(String tag) {
        // The tag is compared by reference, which matches the interned literal registered in the
        // constructor. An equal string built at runtime would fall through to the exception.
        if (tag == "primitive") {
            return primitive;
        }
        throw new IllegalArgumentException("This input can only handle primitives with 'primitive' tag");
    }

    @Override
    public final int indexOf(SerialDescriptor serialDescriptor) {
        return 0;
    }
}
