/*
 * Singleton created at class load; the private constructor blocks other instances.
 */
package app.core;

// Shared default instance handed out by the service container.
public final class DefaultStyle {
    public static final DefaultStyle INSTANCE = new DefaultStyle();

    private DefaultStyle() {
    }
}
