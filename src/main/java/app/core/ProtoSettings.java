/*
 * Protocol-buffer style message with an optional int count and long timestamp, each tracked by a
 * presence bit in bitField. The static setters set the bit and store the value, and the has
 * methods test that bit. dynamicMethod serves the base class with new instances, builders, schema
 * info, the shared default instance and a lazily built parser.
 */
package app.core;

public final class ProtoSettings extends GeneratedMessage {
    private static volatile MessageParser PARSER;
    private static final ProtoSettings DEFAULT_INSTANCE = new ProtoSettings();
    private int bitField;
    private int count;
    private long timestamp;

    public static void setCount(ProtoSettings w, int i) {
        // Bit 1 marks count as present even for zero; for example, setCount(w, 0) makes hasCount
        // true.
        w.bitField |= 1;
        w.count = i;
    }

    public static void setTimestamp(ProtoSettings w, long j) {
        w.bitField |= 2;
        w.timestamp = j;
    }

    /**
     * Returns a new builder created by the default instance.
     */
    public static ProtoSettingsBuilder getParser() {
        return (ProtoSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final boolean hasCount() {
        return (this.bitField & 1) != 0;
    }

    public final int getCount() {
        return this.count;
    }

    public final boolean hasTimestamp() {
        return (this.bitField & 2) != 0;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Maps the requested operation through MethodToKind.ordinals, indexed from 1. An unmapped
        // kind reaches throw null, which raises NullPointerException.
        switch (MethodToKind.ordinals[i - 1]) {
            case 1:
                return new ProtoSettings();
            case 2:
                return new ProtoSettingsBuilder(DEFAULT_INSTANCE);
            case 3:
                Object[] objArr = new Object[]{"", "", ""};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the volatile read skips the lock once PARSER exists, and
                // the second read under the class lock keeps two threads from both building one.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ProtoSettings.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultMessageParser(18);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case 6:
                return (byte) 1;
            default:
                throw null;
        }
    }

    static {
        GeneratedMessage.registerDefaultInstance(ProtoSettings.class, DEFAULT_INSTANCE);
    }
}
