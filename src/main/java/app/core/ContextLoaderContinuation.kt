/*
 * Exposes FlipFaceIcon's load as an internal suspend extension taking a Context.
 */
package app.core

import android.content.Context

internal suspend fun FlipFaceIcon.loadContext(cntxt: Context) = load(cntxt)
