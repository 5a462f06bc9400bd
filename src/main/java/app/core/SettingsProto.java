/*
 * Message type holding a Settings value, an int list and a bit field. A single default instance is
 * created when the class loads and registered for the class. dynamicMethod answers the runtime's
 * requests for a new instance, a builder, schema info, the default instance or a shared parser.
 */
package app.core;

public final class SettingsProto extends GeneratedMessage {
    private static final SettingsProto defaultInstance;
    private int flags;
    private Settings settings;
    /**
     * Starts as the shared empty list instead of null, so getTheme never returns null.
     */
    private IntList theme = EmptyIntList.EMPTY;

    private static volatile MessageParser parser;

    static {
        SettingsProto instance = new SettingsProto();
        defaultInstance = instance;
        registerDefaultInstance(SettingsProto.class, instance);
    }

    public final Settings getSettings() {
        Settings value = settings;
        // An unset field reads as the Settings default instance rather than null.
        return value == null ? Settings.getDefaultInstance() : value;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // the requested method is translated through a lookup table before dispatch
        switch (InvokeSwitchMap.METHOD_INDEX[method - 1]) {
            case 1:
                return new SettingsProto();
            case 2:
                return new MessageBuilder(defaultInstance);
            case 3:
                return new RawMessageInfo2(
                        defaultInstance,
                        "",
                        new Object[]{"", "", FieldKind.class, ""});
            case 4:
                return defaultInstance;
            case 5:
                // Double-checked locking: the volatile field lets the first null check skip the
                // lock once a parser exists. The second check inside the lock stops two threads
                // from each creating one.
                MessageParser p = parser;
                if (p == null) {
                    synchronized (SettingsProto.class) {
                        p = parser;
                        if (p == null) {
                            p = new DefaultMessageParser(18);
                            parser = p;
                        }
                    }
                }
                return p;
            case 6:
                return (byte) 1;
            default:
                throw null;
        }
    }

    public final IntList getTheme() {
        return theme;
    }
}
