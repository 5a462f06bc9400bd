package app.core;

import kotlinx.serialization.descriptors.SerialKind;

/** Serial kinds used by hand-built descriptors. */
public final class Serializers {
    public static final SerialKind polymorphicKind = SerialKind.CONTEXTUAL.INSTANCE;

    private Serializers() {
    }
}
