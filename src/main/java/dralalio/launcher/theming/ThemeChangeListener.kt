/*
 * Implementers get separate callbacks for a palette change and a dark-text change.
 */
package dralalio.launcher.theming

/**
 * Told by the theme manager when the theme palette or the dark-text mode changes.
 */
interface ThemeChangeListener {
    fun onColorPaletteChanged()

    fun onDarkTextModeChanged()
}
