package app.core;

/** Source of the user's favorite items for the search controller. */
public interface FavoritesSource {
}
