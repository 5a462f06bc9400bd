/*
 * An empty message type. Its single default instance is registered for the class when the class
 * loads. dynamicMethod subtracts one from the operation: 1 gives byte 1, 3 gives a message info
 * built from an empty string and no objects, 4 gives a new instance and 6 gives the shared
 * default. Every other operation gives null.
 */
package app.core;

/**
 * Generated message of PayloadMessage's extra payload choice (case 4).
 */
public final class ExtraPayload extends GeneratedMessage {
    private static final ExtraPayload DEFAULT_INSTANCE = new ExtraPayload();

    static {
        GeneratedMessage.registerDefaultInstance(ExtraPayload.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int operation) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ExtraPayload();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
