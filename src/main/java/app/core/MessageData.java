/*
 * Field-less message whose dynamicMethod serves the GeneratedMessage operations from one default
 * instance.
 */
package app.core;

/**
 * Generated message carried in the primary and secondary slots of {@link CacheSettings}.
 */
public final class MessageData extends GeneratedMessage {
    private static final MessageData DEFAULT_INSTANCE = new MessageData();
    private static volatile MessageParser PARSER;

    static {
        // Runs at class load, before any instance is handed out.
        GeneratedMessage.registerDefaultInstance(MessageData.class, DEFAULT_INSTANCE);
    }

    public static MessageData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Operation i is looked up at index i - 1; for example i = 5 reads ordinals[4] = 2 and
        // returns a new builder. Kind 7 falls to default and returns null, and an i outside 1 to 7
        // throws ArrayIndexOutOfBoundsException.
        switch (MethodToKind.ordinals[i - 1]) {
            case 1:
                return new MessageData();
            case 2:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 3:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (MessageData.class) {
                        // The second read under the lock keeps two threads from both creating a
                        // parser; the volatile field publishes the one that was made.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser(18);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            default:
                return null;
        }
    }
}
