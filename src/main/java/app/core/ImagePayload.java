/*
 * Message type with no fields of its own. dynamicMethod answers each operation code by its offset
 * from 1, and the shared default instance is registered once, when the class is first initialized.
 */
package app.core;

/**
 * Generated message of PayloadMessage's image payload choice (case 3).
 */
public final class ImagePayload extends GeneratedMessage {
    private static final ImagePayload DEFAULT_INSTANCE = new ImagePayload();

    static {
        GeneratedMessage.registerDefaultInstance(ImagePayload.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int operation) {
        // Shifted by one: operation 1 gives case 0, operation 4 returns a new empty message,
        // operation 6 returns the shared default, and unlisted codes give null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ImagePayload();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
