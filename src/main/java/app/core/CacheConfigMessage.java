/*
 * Holds one optional PreferenceStore config plus a bit field that records whether it was set. A
 * shared default instance is registered when the class loads, and builders, fresh instances and
 * message info all come from dynamicMethod by numeric code.
 */
package app.core;

public final class CacheConfigMessage extends GeneratedMessage {
    private static final CacheConfigMessage DEFAULT_INSTANCE = new CacheConfigMessage();
    private int bitField;
    private PreferenceStore config;

    static {
        registerDefaultInstance(CacheConfigMessage.class, DEFAULT_INSTANCE);
    }

    public static DelegatingHolder newBuilder() {
        return (DelegatingHolder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Stores the store on the given message and ORs bit 1 into bitField, so the bit is set even
     * when preferenceStore is null.
     */
    public static void setConfig(CacheConfigMessage cacheConfigMessage, PreferenceStore preferenceStore) {
        cacheConfigMessage.config = preferenceStore;
        cacheConfigMessage.bitField |= 1;
    }

    // Answers the generic message operations selected by the given code.
    @Override // app.core.GeneratedMessage
    public final Object dynamicMethod(int i) {
        // The code is shifted down by one first: 1 gives the byte 1, 3 the message info, 4 a new
        // empty message, 5 a builder over the default, 6 the default itself, and any other code,
        // such as 2 or 7, null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 == 2) {
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            }
            if (i2 != 3) {
                if (i2 == 4) {
                    return new DelegatingHolder(DEFAULT_INSTANCE);
                }
                if (i2 != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            return new CacheConfigMessage();
        }
        return (byte) 1;
    }
}
