/*
 * Shows a pack's items one after another, forever, in a name view and an icon view, with a
 * fade-in, a pause and a fade-out for each. Items load once on Dispatchers.Default. Each icon
 * resolves on Dispatchers.IO while a 600 ms delay runs, so the delay hides most of the lookup.
 */
package app.core

import android.widget.ImageView
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

private suspend fun CoroutineScope.IconCrossfadeJob(
    nameTextView: TextView,
    iconImageView: ImageView,
    pack: IconPackState,
    actionHandler: PackActionHandler
) {
    val items = withContext(Dispatchers.Default) {
        pack.loadItems()
    }
    // With no items there is nothing to show, and the modulo below would divide by zero.
    if (items.isEmpty()) {
        return
    }
    var i = 0
    while (true) {
        // The modulo wraps around; with 3 items, i = 4 picks items[1].
        val function = items[i % items.size]
        val deferred = async(Dispatchers.IO) {
            pack.resolveIcon(function, actionHandler)
        }
        delay(600)
        val resolveIcon = deferred.await()
        nameTextView.text = function.stringKey
        iconImageView.setImageDrawable(resolveIcon)

        iconImageView.animate().alpha(1.0f).setInterpolator(Interpolators.ENTER).setDuration(300)
        nameTextView.animate().alpha(1.0f).setInterpolator(Interpolators.ENTER).setDuration(300)

        delay(1200)

        iconImageView.animate().alpha(0.0f).setInterpolator(Interpolators.fadeOut).setDuration(250)
        nameTextView.animate().alpha(0.0f).setInterpolator(Interpolators.fadeOut).setDuration(250).awaitEnd()

        i++
    }
}
