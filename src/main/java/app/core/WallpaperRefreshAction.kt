/*
 * Submits the given icon item to the view model's request repository, passing null and false as
 * the other arguments.
 */
package app.core

import kotlin.coroutines.Continuation

class WallpaperRefreshAction(
    private val viewModel: IconRequestViewModel,
    private val wallpaperId: AbstractIconItem,
    private val completion: Continuation<Any?>
) {
    suspend fun run() {
        with(viewModel.requests as IconRequestRepository) {
            submit(wallpaperId, null, false)
        }
    }
}
