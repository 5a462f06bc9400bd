/*
 * Loads an avatar icon for the request named in scope and then reveals it with status text and an
 * action button. The request comes from RequestCache first, with a direct load as fallback. After
 * the icon is set, the code waits, fades the container in and waits for the fade to end. It then
 * opens a delayed transition so the text and visibility changes that follow animate together.
 */
package app.core

import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import dralalio.launcher.R
import kotlinx.coroutines.delay

suspend fun loadAvatar(
    scope: FeatureState,
    avatarView: ImageView,
    avatarContainer: ViewGroup,
    stateHandler: AutocorrectSettings,
    statusText: TextView,
    actionButton: AppCompatTextView,
    divider: View
) {
    // When neither the cache nor the direct load yields a request, an IllegalStateException stops
    // the load.
    val loadRequest = RequestCache.loadRequest(scope.name)
        ?: (scope.name as SnackbarRequest).load() ?: error("Required value was null.")

    val drawable = loadRequest.loadIcon(avatarView.context)
    avatarView.setImageDrawable(drawable)

    delay(400L)

    // The call suspends until the fade finishes, so the text changes below start only after the
    // avatar is visible.
    PurchaseAnimations.awaitEnd(
        avatarContainer.animate()
            .alpha(1.0f)
            .setInterpolator(Interpolators.standard)
            .setDuration(300L)
    )

    // The transition must begin before the changes below so that it captures the start state of
    // the container.
    TransitionManager.beginDelayedTransition(stateHandler.container)

    statusText.setText(
        DialogMessageFactory.buildMessage(
            stateHandler.context,
            R.string.concatenation_dot,
            0, 0,
            loadRequest.stringKey,
            TimeText(
                stateHandler.context,
                System.currentTimeMillis(),
                12
            ).format(),
            6
        )
    )

    // The button and divider become visible inside the transition, so they animate in.
    actionButton.setVisibility(0)
    divider.setVisibility(0)

    actionButton.setText(
        DialogMessageFactory.buildMessage(
            stateHandler.context,
            R.string.concatenation_dot,
            R.string.notification_onboarding_button_preview_sender,
            R.string.notification_onboarding_button_preview_message,
            null, null, 24
        )
    )
}
