/*
 * A suspend function object that resolves the primary colour through ColorResolver against the
 * given context each time it is invoked.
 */
package app.core

import android.content.Context
import kotlin.coroutines.Continuation

/** The colour source of launcher actions' placeholders: the theme's primary colour. */
class ActionColorTask(
    private val context: Context,
    private val completion: Continuation<Any?>?,
    private val kind: Int
) : suspend () -> Int {
    override suspend fun invoke(): Int = ColorResolver.getPrimary(context)
}
