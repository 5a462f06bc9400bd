package app.core;

/**
 * The app-widget host of the home screen as the DI container hands it out; screens cast it to the
 * implementation they work with.
 */
public interface FavoritesState {
}
