/*
 * Data class equality makes two keys equal exactly when their ids match; the factory takes the id
 * from a launcher action's stringKey.
 */
package app.core

// Identity of one rendered icon; its id seeds the renderer's randomness.
data class IconKey(val id: String)

object IconKeyFactory {
    @JvmStatic
    fun create(action: LauncherAction): IconKey = IconKey(action.stringKey)
}
