/*
 * One callback, with no arguments and no result.
 */
package app.core;

/** The sheet that offers to add favourites when there are none. */
public interface FavoritesSheet {
    void onNoFavoritesDeclined();
}
