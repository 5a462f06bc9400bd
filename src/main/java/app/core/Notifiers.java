/*
 * Constant holder: DEFAULT is a lambda SessionMode that returns IntegrationSettings.PACKAGE, and
 * the private constructor blocks instances.
 */
package app.core;

/** Source modes of items made from the search integration's shortcuts. */
public final class Notifiers {
    /** Icons fall back to the integration app's package. */
    public static final SessionMode DEFAULT = () -> IntegrationSettings.PACKAGE;

    private Notifiers() {
    }
}
