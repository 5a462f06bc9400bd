/*
 * Singleton created once when the class loads; the private constructor prevents other instances.
 */
package app.core;

// Shared default instance handed out by the service container.
public final class DefaultSettings {
    public static final DefaultSettings INSTANCE = new DefaultSettings();

    private DefaultSettings() {
    }
}
