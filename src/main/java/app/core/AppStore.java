package app.core;

/**
 * Remote configuration store the launcher reads feature flags and offer settings from.
 */
public class AppStore {
}
