/*
 * dynamicMethod answers by operation number: 1 gives byte 1, 3 a message info with no field
 * objects, 4 a new instance and 6 the shared default; every other operation gets null.
 */
package app.core;

/**
 * Generated message of PayloadMessage's second payload choice (case 2).
 */
public final class AlternatePayload extends GeneratedMessage {
    /**
     * Declared before the static block, so it is already built when it is registered.
     */
    private static final AlternatePayload DEFAULT_INSTANCE = new AlternatePayload();

    static {
        GeneratedMessage.registerDefaultInstance(AlternatePayload.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int operation) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new AlternatePayload();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
