/*
 * Passes this SearchController to the companion's subscribe call from a suspend context.
 */
package app.core

internal suspend fun SearchController.singleSourceSuspendLambda() {
    SearchController.subscribe(this)
}
