/*
 * Singleton BaseMarker whose describe returns the text "null" and whose serializer returns a fixed
 * NullMarker_Serializer.
 */
package app.core;

import kotlinx.serialization.KSerializer;

public final class NullMarker implements BaseMarker {
    public static final NullMarker INSTANCE = new NullMarker();

    public final KSerializer serializer() {
        return NullMarker_Serializer.INSTANCE;
    }

    @Override
    public String describe() {
        return "null";
    }
}
