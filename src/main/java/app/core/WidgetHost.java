package app.core;

/** The home screen's app-widget host as the container hands it out. */
public interface WidgetHost extends FavoritesState {
}
