package app.core;

/** Store of the theme settings, looked up by this key and handed to the controllers that read them. */
public interface ThemeConfigStore {
}
