/*
 * Supplies one shared ExtensionRegistry, created lazily with double-checked locking on the
 * volatile instance. When RegistryClassHolder.registryClass is set, the registry comes from that
 * class's static getEmptyRegistry method through reflection. If the class is absent or the call
 * throws, EMPTY is used instead.
 */
package app.core;

import java.util.Collections;

public final class ExtensionRegistry {
    public static volatile ExtensionRegistry instance;
    public static final ExtensionRegistry EMPTY;

        static {
            // Loads the extension class when it is on the classpath
            try {
                Class.forName("androidx.datastore.preferences.protobuf.Extension");
            } catch (ClassNotFoundException unused) {
            }
            // EMPTY is set whether or not the class lookup above succeeded.
            EMPTY = new ExtensionRegistry();
            Collections.emptyMap();
        }

        public static ExtensionRegistry getInstance() {
            ExtensionRegistry extensionRegistry = instance;
            if (extensionRegistry == null) {
                synchronized (ExtensionRegistry.class) {
                    // Re-read under the lock, so two threads racing past the first check choose
                    // the registry only once.
                    extensionRegistry = instance;
                    if (extensionRegistry == null) {
                        Class<?> cls = RegistryClassHolder.registryClass;
                        ExtensionRegistry registry = ExtensionRegistry.EMPTY;
                        if (cls != null) {
                            try {
                                registry = (ExtensionRegistry) cls.getDeclaredMethod("getEmptyRegistry").invoke(null);
                            } catch (Exception unused) {
                            }
                        }
                        // The volatile write publishes the fully chosen registry to later
                        // unsynchronized reads.
                        instance = registry;
                        return registry;
                    }
                }
            }
            return extensionRegistry;
        }
}
