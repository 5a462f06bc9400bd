/*
 * StateHolder is a fun interface, so a Kotlin lambda can implement it.
 */
package app.core

// An owner whose state holder is told when a field stops.
interface ShortcutsOwner {
    val stateHolder: StateHolder

    fun interface StateHolder {
        fun onFieldStop()
    }
}
