/*
 * isPreviewMode starts false; @JvmField exposes it as a plain static field, read and written
 * without synchronization.
 */
package app.core

/** Process-wide launcher mode flags. */
object LauncherState {
    @JvmField var isPreviewMode = false
}
