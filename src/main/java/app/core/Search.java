package app.core;

/** Search source resolved for the sync, weather and app-list repositories. */
public interface Search {
}
