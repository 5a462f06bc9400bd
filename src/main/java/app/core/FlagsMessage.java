/*
 * Protobuf-lite style message that holds seven booleans plus a presence bit field. Each static
 * setter writes its field and sets that field's bit, so the field counts as present even when
 * false is written. dynamicMethod answers the runtime's requests for the default instance, new
 * instances, builders and message info.
 */
package app.core;

/**
 * Generated message of seven boolean flags, written through {@link InsetsAnimationSetter}; each
 * setter also marks its field as present.
 */
public final class FlagsMessage extends GeneratedMessage {
    private static final FlagsMessage DEFAULT_INSTANCE = new FlagsMessage();
    /**
     * Holds one presence bit per field, with values 1 through 64 in declaration order. Example:
     * setting showing and then logEnabled gives 4 | 32 = 36.
     */
    private int bitField0;
    private boolean insetsApplied;
    private boolean fractionTracked;
    private boolean showing;
    private boolean frameRateEnabled;
    private boolean controllerAttached;
    private boolean logEnabled;
    private boolean displayAttached;

    static {
        // Registering when the class loads lets the runtime find the default instance by class
        // before any message is built.
        GeneratedMessage.registerDefaultInstance(FlagsMessage.class, DEFAULT_INSTANCE);
    }

    public static void setInsetsApplied(FlagsMessage message, boolean value) {
        message.bitField0 |= 1;
        message.insetsApplied = value;
    }

    public static void setFractionTracked(FlagsMessage message, boolean value) {
        message.bitField0 |= 2;
        message.fractionTracked = value;
    }

    public static void setShowing(FlagsMessage message, boolean value) {
        message.bitField0 |= 4;
        message.showing = value;
    }

    public static void setFrameRateEnabled(FlagsMessage message, boolean value) {
        message.bitField0 |= 8;
        message.frameRateEnabled = value;
    }

    public static void setControllerAttached(FlagsMessage message, boolean value) {
        message.bitField0 |= 16;
        message.controllerAttached = value;
    }

    public static void setLogEnabled(FlagsMessage message, boolean value) {
        message.bitField0 |= 32;
        message.logEnabled = value;
    }

    public static void setDisplayAttached(FlagsMessage message, boolean value) {
        message.bitField0 |= 64;
        message.displayAttached = value;
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports initialized (1), so no field has to be set before the message
                // counts as complete.
                return (byte) 1;
            case BUILD_MESSAGE_INFO:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ""});
            case NEW_MUTABLE_INSTANCE:
                return new FlagsMessage();
            case NEW_BUILDER:
                return new InsetsAnimationSetter(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
