/*
 * A generated message whose dynamicMethod answers runtime requests by number: a new instance, a
 * builder, message info, the default instance, a lazily made parser, or a byte.
 */
package app.core;

/**
 * Generated message held in {@link SettingsProto}'s settings field.
 */
public final class Settings extends GeneratedMessage {
    private static final Settings DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        // The static block registers the default instance when the class loads, so
        // getDefaultInstance never returns null.
        Settings instance = new Settings();
        DEFAULT_INSTANCE = instance;
        registerDefaultInstance(Settings.class, instance);
    }

    public static Settings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The number is shifted by one, so method 1 reads index 0. A mapped value outside 1 to 6
        // reaches default and throws UnsupportedOperationException.
        switch (InvokeSwitchMap.METHOD_INDEX[method - 1]) {
            case 1:
                return new Settings();
            case 2:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 3:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking on the volatile PARSER: only the first caller that finds
                // it null builds the parser, and every later caller gets that same object.
                MessageParser p = PARSER;
                if (p == null) {
                    synchronized (Settings.class) {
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
