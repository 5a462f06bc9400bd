/*
 * A message type with no fields. It registers its default instance when the class loads and
 * answers the base class's queries through dynamicMethod.
 */
package app.core;

/**
 * Generated message holding a config's policy; a config without one reports the default instance.
 */
public final class Policy extends GeneratedMessage {
    private static final Policy DEFAULT_INSTANCE = new Policy();

    static {
        GeneratedMessage.registerDefaultInstance(Policy.class, DEFAULT_INSTANCE);
    }

    public static Policy getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Reports itself as always initialized and builds message info from an empty schema with
        // no objects; unknown method codes get null.
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case BUILD_MESSAGE_INFO:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[0]);
            case NEW_MUTABLE_INSTANCE:
                return new Policy();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
