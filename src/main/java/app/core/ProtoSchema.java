/*
 * Each method is handed the message it acts on, so one schema serves many messages of its type.
 */
package app.core;

/**
 * Schema of a generated message that also reads from raw bytes: sizing, merging, freezing,
 * comparing, hashing and writing its messages, and making new ones.
 */
public interface ProtoSchema {
    int getSerializedSize(GeneratedMessage message);

    void mergeUnknownFields(Object target, Object source);

    /**
     * Parses data from position up to limit into target; state carries the parse state along.
     */
    void mergeFromStream(Object target, byte[] data, int position, int limit, RecordState state);

    void makeImmutable(Object message);

    boolean isInitialized(Object message);

    /** A new mutable message of the schema's type. */
    GeneratedMessage getDefaultInstance();

    int hashOf(GeneratedMessage message);

    boolean valuesEqual(GeneratedMessage first, GeneratedMessage second);

    void writeTo(Object message, MessageWriter writer);
}
