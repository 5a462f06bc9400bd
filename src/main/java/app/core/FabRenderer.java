/*
 * Its one method returns nothing, so rendering acts only through the fragment passed in.
 */
package app.core;

/** Shows the home screen's button item once it changes. */
public interface FabRenderer {
    void render(HomeFragment home);
}
