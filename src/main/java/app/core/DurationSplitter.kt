/*
 * Turns milliseconds into whole minutes, truncating: 119 999 ms gives 1.
 */
package app.core

/** Splits a duration into the whole minutes it holds. */
class DurationSplitter {
    fun split(durationMillis: Long): Part = Part((durationMillis / 60000L).toInt())

    /** The number shown for a duration. */
    class Part(val value: Int)
}
