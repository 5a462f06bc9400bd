/*
 * Parses a name into a style entry. Entries made here are never hidden, and a name the parser
 * rejects gives null.
 */
package app.core

/** The built-in generated icon styles, looked up by their pack name. */
object BaseIconStyles {
    class Entry(val name: String, val style: Style, val hidden: Boolean)

    @JvmStatic
    fun find(name: String): Entry? = StyleParser.parse(name)?.let { Entry(name, it, false) }
}
