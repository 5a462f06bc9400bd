/*
 * Provides the one shared instance through INSTANCE; the private constructor stops any other being
 * made.
 */
package app.core;

/**
 * Shared companion of Defaults2; a stateless singleton.
 */
public final class DefaultValues {
    public static final DefaultValues INSTANCE = new DefaultValues();

    private DefaultValues() {
    }
}
