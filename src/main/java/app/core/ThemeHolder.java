package app.core;

/** Holder of the active theme handed to the app component. */
public interface ThemeHolder {
}
