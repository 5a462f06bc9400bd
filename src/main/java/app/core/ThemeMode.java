package app.core;

/** The chosen theme mode (light, dark or following the system). */
public interface ThemeMode {
}
