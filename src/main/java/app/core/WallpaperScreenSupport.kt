/*
 * Small helpers for the wallpaper screen: resolving theme colours, reporting errors, checking FAB
 * styling and hooking inset callbacks to views.
 */
package app.core

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.core.view.ViewCompat

/** Resolves a colour attribute of the context's theme. */
fun resolveColorAttribute(context: Context, attr: Int): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    // An attribute pointing at a resource is read through getColor. A literal colour comes from
    // data, and an unresolved attribute gives 0.
    return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
}

/** Reports an error through the screen's error reporter. */
fun showError(reporter: ErrorReporter, error: Throwable) = reporter.report(error, null)

/** Whether a colour scheme is set that the floating action button can be styled with. */
fun supportsFab(colorScheme: Any?): Boolean = colorScheme != null

/** Lets the callback consume the view's window insets. */
fun applyWindowInsets(view: View, callback: InsetsCallback) {
    // The view must be assigned before any insets arrive, or the callback passes them through.
    if (callback is WallpaperInsetsCallback) callback.view = view
    // The callback receives an empty animation list, and its return value becomes the listener's
    // result.
    ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets -> callback.bindViews(insets, emptyList<Any>()) }
}
