/*
 * The getters alias the constructor properties, so equals, copy and hashCode cover just those
 * three values.
 */
package app.core

// Three colours an icon is drawn with: glyph, detail and background.
data class ColorTriple(val primary: Int, val accent: Int, val background: Int) {
    val foregroundColor: Int get() = primary
    val noiseColor: Int get() = accent
    val backgroundColor: Int get() = background
}

data class ShadeParams(val lightness: Double, val chroma: Double)
