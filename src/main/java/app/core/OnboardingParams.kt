/*
 * Groups an onboarding step's repository, its collaborators and the navigator state.
 */
package app.core

/** What a delayed onboarding step launches with: the popup host, the step's collaborators and the navigator state. */
class OnboardingParams(val repository: AppRepository, val deps: Deps, val state: OnboardingState) {
    /**
     * Bundles the favourites state, tagged preferences, saved state and insets marker so they
     * travel as one value.
     */
    class Deps(val options: FavoritesState, val prefs: Tagged, val saved: SavedState, val insets: InsetsMarker)
}
