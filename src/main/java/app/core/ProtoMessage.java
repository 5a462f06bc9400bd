/*
 * Protobuf-lite style message with three int fields. Its single default instance is created and
 * registered when the class loads. dynamicMethod answers the runtime by index with a new message,
 * a builder, message info, the default instance, a lazily built parser or a byte flag. The getters
 * turn stored raw numbers into values of at least 1.
 */
package app.core;

public final class ProtoMessage extends GeneratedMessage {
    private int bits;

    private int flags;
    private int status;

    private static final ProtoMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        ProtoMessage defaultInstance = new ProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(ProtoMessage.class, defaultInstance);
    }

    public final int getStatus() {
        // Maps raw status to a one-based value: 0 gives 1, 1 gives 2, 2 gives 3; any other raw
        // value leaves i2 at 0, which the check below turns into 1.
        int i = this.status;
        int i2 = 0;
        if (i != 0) {
            if (i == 1) {
                i2 = 2;
            } else if (i == 2) {
                i2 = 3;
            }
        } else {
            i2 = 1;
        }

        if (i2 == 0) {
            return 1;
        }
        return i2;
    }

    @Override
    public final Object dynamicMethod(int i) {

        // The incoming index is one-based and METHOD_INDEX maps it to the case labels; an index
        // with no matching case reaches throw null, which raises NullPointerException.
        switch (InvokeSwitchMap.METHOD_INDEX[i - 1]) {
            case 1:
                return new ProtoMessage();
            case 2:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 3:
                Object[] objects = {"", "", EnumVerifiers.bitsVerifier, "", EnumVerifiers.statusVerifier};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: PARSER is volatile, so a non-null read sees a fully
                // built parser, and the re-check inside the lock stops two threads from each
                // creating one.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser(18);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                // Returned as a boxed Byte holding 1.
                return (byte) 1;
        }
        throw null;
    }

    public final int getBits() {
        int i = EnumNumbers.fromNumber(this.bits);
        // A zero from fromNumber is replaced by 1; any other result passes through unchanged.
        int i2 = i != 0 ? i : 1;
        return i2;
    }
}
