/*
 * Carries seven collaborators as public final fields, each set once in the constructor; the class
 * has no methods.
 */
package app.core;

/** View model of the main screen, holding the settings and theme stores it presents. */
public final class MainViewModel {
    public final SettingsStore settings;
    public final ThemeStore themes;
    public final EditorScope editorScope;
    public final ManagedProfileController profiles;
    public final FavoritesState favorites;
    public final ErrorReporter errorReporter;
    public final Marker2 marker;

    /**
     * Arguments are stored as given without null checks, and the fields hold the same references
     * the caller passed.
     */
    public MainViewModel(SettingsStore settings, ThemeStore themes, EditorScope editorScope, ManagedProfileController profiles, FavoritesState favorites, ErrorReporter errorReporter, Marker2 marker) {
        this.settings = settings;
        this.themes = themes;
        this.editorScope = editorScope;
        this.profiles = profiles;
        this.favorites = favorites;
        this.errorReporter = errorReporter;
        this.marker = marker;
    }
}
