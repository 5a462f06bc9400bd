/*
 * Wraps a failed request's error body as a raw JSON tree, so any shape the backend sends is kept
 * as is. The serializer hands the tree straight to the JSON element serializer in both directions,
 * so this wrapper adds no object level of its own to the JSON.
 */
package dralalio.launcher.backend.application.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;

/**
 * Error body the app's backend sends with a failed request.
 */
public final class ErrorResponse {
    public static final Companion Companion = new Companion();
    /** The body as sent; its fields are read by whoever handles the failure. */
    public final JsonElement body;

    public ErrorResponse(JsonElement body) {
        this.body = body;
    }

    public static final class Companion {
        public KSerializer<ErrorResponse> serializer() {
            return SERIALIZER;
        }
    }

    private static final KSerializer<JsonElement> JSON = JsonElement.Companion.serializer();
    /**
     * Every method delegates to JSON, so the encoded form is the body itself with no surrounding
     * object, and the descriptor is the JSON element's own.
     */
    private static final KSerializer<ErrorResponse> SERIALIZER = new KSerializer<ErrorResponse>() {
        public SerialDescriptor getDescriptor() { return JSON.getDescriptor(); }
        public void serialize(Encoder encoder, ErrorResponse value) { encoder.encodeSerializableValue(JSON, value.body); }
        public ErrorResponse deserialize(Decoder decoder) { return new ErrorResponse(decoder.decodeSerializableValue(JSON)); }
    };
}
