/*
 * Each subclass answers generic requests through dynamicMethod with an operation code, and the
 * helper methods here just pass the matching code. Default instances are kept per class in a
 * concurrent map that each class fills from its static block. getDefaultInstance forces that
 * class's initialization when the map has no entry yet, so the lookup works before the class has
 * been used anywhere else.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated protocol-buffer messages. Each message answers the generic operations
 * through {@link #dynamicMethod(int)}, selected by a code: 1 memoized is-initialized flag,
 * 3 message info, 4 new mutable instance, 5 new builder, 6 default instance, 7 parser.
 */
public abstract class GeneratedMessage {
    public static final int GET_MEMOIZED_IS_INITIALIZED = 1;
    public static final int BUILD_MESSAGE_INFO = 3;
    public static final int NEW_MUTABLE_INSTANCE = 4;
    public static final int NEW_BUILDER = 5;
    public static final int GET_DEFAULT_INSTANCE = 6;
    public static final int GET_PARSER = 7;

    private static final ConcurrentHashMap<Class<?>, GeneratedMessage> defaultInstanceMap =
            new ConcurrentHashMap<>();

    public UnknownFieldSet unknownFields = UnknownFieldSet.EMPTY;
    public int memoizedSerializedSize = -1;

    /** Records the default instance of a message class; called from each class's static block. */
    public static void registerDefaultInstance(Class<?> type, GeneratedMessage defaultInstance) {
        defaultInstanceMap.put(type, defaultInstance);
    }

    /** The registered default instance of the given message class, loading the class if needed. */
    public static GeneratedMessage getDefaultInstance(Class<?> type) {
        GeneratedMessage instance = defaultInstanceMap.get(type);
        if (instance == null) {
            try {
                // Initializing the class runs its static block, which registers the default
                // instance; the map is then read a second time.
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                // The class object is already loaded, so looking it up by name through its own
                // loader is not expected to fail.
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }
            instance = defaultInstanceMap.get(type);
        }
        if (instance == null) {
            // Reached when the class initializes without registering a default instance.
            throw new IllegalStateException("No default instance for " + type.getName());
        }
        return instance;
    }

    /** Answers the generic operation selected by the given code. */
    public abstract Object dynamicMethod(int method);

    public Object invokeMethod(int method) {
        return dynamicMethod(method);
    }

    public Object newMutableInstance() {
        return dynamicMethod(NEW_MUTABLE_INSTANCE);
    }

    /**
     * createBuilder and newBuilderForType both pass code 5, so both return whatever the subclass
     * builds for that code.
     */
    public Object createBuilder() {
        return dynamicMethod(NEW_BUILDER);
    }

    public Object newBuilderForType() {
        return dynamicMethod(NEW_BUILDER);
    }

    public Object getDefaultInstanceForType() {
        return dynamicMethod(GET_DEFAULT_INSTANCE);
    }

    public final boolean isInitialized() {
        Object memoized = dynamicMethod(GET_MEMOIZED_IS_INITIALIZED);
        // A null answer counts as initialized; otherwise the memoized byte must be exactly 1, so
        // any other value, such as 0, reports false.
        return memoized == null || ((Byte) memoized).byteValue() == 1;
    }
}
