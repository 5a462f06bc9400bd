/*
 * Generated message class that answers framework requests through dynamicMethod. It keeps one
 * default instance, registered when the class loads, and a parser created on first use.
 */
package app.core;

/**
 * Generated message of one element of {@link SettingsProto}'s theme list.
 */
public final class FieldKind extends GeneratedMessage {
    private static final FieldKind DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        FieldKind instance = new FieldKind();
        DEFAULT_INSTANCE = instance;
        registerDefaultInstance(FieldKind.class, instance);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // method is mapped through METHOD_INDEX at method - 1, so method 0 throws
        // ArrayIndexOutOfBoundsException; mapped values outside cases 1 to 6 throw
        // UnsupportedOperationException.
        switch (InvokeSwitchMap.METHOD_INDEX[method - 1]) {
            case 1:
                return new FieldKind();
            case 2:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 3:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser p = PARSER;
                // Double-checked locking: PARSER is volatile, so the unlocked read sees a fully
                // built parser, and the recheck under the lock stops two threads from each
                // creating one.
                if (p == null) {
                    synchronized (FieldKind.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new DefaultMessageParser(18);
                            PARSER = p;
                        }
                    }
                }
                return p;
            case 6:
                return (byte) 1;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
