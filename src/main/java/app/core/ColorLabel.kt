/*
 * Wraps a hex string so that displaying the object shows exactly that string.
 */
package app.core

/** The hex label of a colour entry. */
class ColorLabel(val hex: String) {
    override fun toString() = hex
}
