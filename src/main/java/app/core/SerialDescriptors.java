/*
 * Holds one static helper that turns an entry's label into a String.
 */
package app.core;

/**
 * Text helpers for notification entries.
 */
public final class SerialDescriptors {
    private SerialDescriptors() {
    }

    /**
     * The entry's label as a string; entries report it as their channel id and it is what the
     * "la" field of their log line stands for.
     */
    public static String describe(NotificationInfo info) {
        // toString throws NullPointerException if getLabel returns null, and a String label comes
        // back as itself.
        return info.getLabel().toString();
    }
}
