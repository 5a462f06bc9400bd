/*
 * A singleton marker; VALUE is the one instance that callers pass as the default transition.
 */
package app.core;

/**
 * The default of an image request's transition option: no transition, the result is shown at once.
 */
public final class ConfigDefaults {
    public static final ConfigDefaults VALUE = new ConfigDefaults();
}
