/*
 * Hands out the single shared SerializerObject as a KSerializer.
 */
package app.core;

import kotlinx.serialization.KSerializer;

public final class SerializerAccess {

    public final KSerializer serializer() {
        return SerializerObject.instance;
    }
}
