/*
 * Keeps the process-wide instance in a static field; get hands it out, and subclasses supply load.
 */
package app.core;

/**
 * Process-wide emoji support; instance is set once it has been configured, and load starts reading
 * its emoji metadata.
 */
public abstract class EmojiRegistry {
    /**
     * Volatile, so an instance set on one thread is seen by get on another thread.
     */
    public static volatile EmojiRegistry instance;

    /** The configured instance; fails if none has been set yet. */
    public static EmojiRegistry get() {
        // Read once into a local, so the null check and the return use the same value.
        EmojiRegistry registry = instance;
        if (registry == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return registry;
    }

    /** Starts loading the emoji metadata. */
    public abstract void load();
}
