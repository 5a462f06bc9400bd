/*
 * Message type with one int field and a presence bit, registered as its default instance when the
 * class loads. dynamicMethod answers runtime requests by numeric code, returning initialization
 * status, schema info, a new message, a builder or the default instance.
 */
package app.core;

public final class ValueMessage extends GeneratedMessage {


    private static final ValueMessage DEFAULT_INSTANCE;


    private int bitField0;
    private int value;


    static {
        ValueMessage defaultInstance = new ValueMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(ValueMessage.class, defaultInstance);
    }


    public static ValueMessageBuilder newBuilder() {
        return (ValueMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setValue(ValueMessage metaMatchOrBuilder, int i) {
        // Stores one less than the argument, so setValue(m, 3) keeps 2, then sets bit 0 to mark
        // the field present.
        metaMatchOrBuilder.value = i - 1;
        metaMatchOrBuilder.bitField0 |= 1;
    }

    @Override
    public final Object dynamicMethod(int method) {
        Object objNewArray;
        // Codes shift down by one. Method 1 gives byte 1, 3 to 6 give schema info, a new message,
        // a builder and the default instance, and 2 or any other code gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {"", "", EnumVerifiers.VALUE_VERIFIER};
                objNewArray = new RawMessageInfo2(DEFAULT_INSTANCE, "", objArr);
                break;
            case 3:
                return new ValueMessage();
            case 4:
                return new ValueMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return objNewArray;
    }
}
