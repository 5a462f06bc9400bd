/*
 * Wraps a popup's delegate in a Settings object built once in the constructor and never replaced.
 */
package app.core;

// Where a popup is hosted and the settings it is shown with.
public final class HostConfig {
    public final Settings settings;

    public HostConfig(Object delegate) {
        this.settings = new Settings(delegate);
    }

    public static final class Settings {
        public final Object delegate;

        public Settings(Object delegate) {
            this.delegate = delegate;
        }
    }
}
