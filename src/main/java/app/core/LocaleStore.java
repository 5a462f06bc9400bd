package app.core;

/** Store of the app's locale choice. */
public interface LocaleStore {
}
