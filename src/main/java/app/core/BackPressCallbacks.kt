/*
 * Wraps a lambda in an OnBackPressedCallback and registers it. With an owner, the dispatcher drops
 * the callback when the lifecycle is destroyed; without one, it stays until removed.
 */
package app.core

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner

/** Adds a back-press callback running onBackPressed, tied to the owner's lifecycle. */
fun OnBackPressedDispatcher.addCallback(
    owner: LifecycleOwner? = null,
    enabled: Boolean = true,
    onBackPressed: OnBackPressedCallback.() -> Unit,
): OnBackPressedCallback {
    val callback = object : OnBackPressedCallback(enabled) {
        // The lambda runs with the callback as its receiver, so it can disable or remove itself.
        override fun handleOnBackPressed() = onBackPressed()
    }
    if (owner != null) addCallback(owner, callback) else addCallback(callback)
    return callback
}
