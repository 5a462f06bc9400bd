package app.core;

import java.util.concurrent.ConcurrentHashMap;

/** Base of the lite protocol messages: each type registers a default instance and answers schema calls by method number. */
public abstract class LiteMessage {
    private static final ConcurrentHashMap<Class<?>, LiteMessage> defaults = new ConcurrentHashMap<>();

    /** Registers the default instance of a message type; called from the type's static initializer. */
    protected static void registerDefault(Class<?> type, LiteMessage instance) {
        defaults.put(type, instance);
    }

    public static <T extends LiteMessage> T defaultInstanceOf(Class<T> type) {
        LiteMessage instance = defaults.get(type);
        if (instance == null) {
            try {
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }
            instance = defaults.get(type);
        }
        if (instance == null) {
            throw new IllegalStateException("No default instance of " + type.getName());
        }
        return type.cast(instance);
    }

    /** Answers the schema call with the given method number (3 is the message layout). */
    public abstract Object dynamicMethod(int method);

    public final Object dynamicCall(int method) {
        return dynamicMethod(method);
    }
}
