/*
 * Delegates straight to loadContent with the same arguments and returns its result.
 */
package app.core

import android.content.Context

suspend fun CoroutineScope2.loadDrawable(
    context: Context,
    mode: String,
    value: Int,
    label: String,
    loader: suspend CoroutineScope2.() -> Any?,
): Any? = loadContent(context, mode, value, label, loader)
