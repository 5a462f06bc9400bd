/*
 * A small message with two int fields and a presence bitmask. The static block creates the shared
 * default instance and registers it before any builder exists, and newBuilder and dynamicMethod
 * both start from that instance. Each static setter writes its field and sets its presence bit: 1
 * for the default option and 2 for the selected one, so setting both gives 3.
 */
package app.core;

/**
 * Message holding a pair of options: the default one and the selected one. Built through
 * PreferenceOptionHolder; CacheConfigMessage carries it as its config.
 */
public final class PreferenceStore extends GeneratedMessage {
    private static final PreferenceStore DEFAULT_INSTANCE;
    private int bitField0;
    private int defaultOption;
    private int selectedOption;

    static {
        PreferenceStore defaultInstance = new PreferenceStore();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(PreferenceStore.class, defaultInstance);
    }

    public static PreferenceOptionHolder newBuilder() {
        return (PreferenceOptionHolder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setDefault(PreferenceStore message, int option) {
        message.defaultOption = option;
        message.bitField0 |= 1;
    }

    public static void setSelected(PreferenceStore message, int option) {
        message.selectedOption = option;
        message.bitField0 |= 2;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Requests are numbered from 1: request 4, for example, lands on case 3 and returns a new
        // empty message; unlisted requests return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new PreferenceStore();
            case 4:
                return new PreferenceOptionHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
