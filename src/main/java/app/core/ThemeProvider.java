package app.core;

/**
 * The app's theme source as the DI graph hands it out: the theme manager, which gives the colour
 * palette, dark-text state and themed contexts.
 */
public interface ThemeProvider {
}
