/*
 * Wraps a theme manager's context in its palette theme and returns it as a ThemedContext.
 */
package app.core

import android.content.Context
import android.content.ContextWrapper
import dralalio.launcher.theming.ThemeManager

// A context carrying the current palette theme.
class ThemedContext(base: Context) : ContextWrapper(base)

fun themedContextOf(provider: ThemeProvider): ThemedContext {
    /**
     * The cast throws if the provider is any ThemeProvider other than a ThemeManager.
     */
    val manager = provider as ThemeManager
    return ThemedContext(manager.wrapWithPaletteTheme(manager.context))
}
