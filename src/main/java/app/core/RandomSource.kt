/*
 * Declares what a randomized feature gate reads: two checks that may give no answer, a wait until
 * they are ready, and the rollout share to compare against.
 */
package app.core

/** A feature gate: decides whether a feature is on. */
interface GateCheck

/** One check of a gate; null when it has no answer. */
fun interface PrimaryCheck {
    suspend fun check(): Boolean?
}

/** Where a random gate reads its answers: a primary and a secondary check, once ready, and the rollout share to compare with. */
interface RandomSource {
    val primary: PrimaryCheck
    val secondary: PrimaryCheck

    suspend fun awaitReady()

    /** The share (0 to 1) of installs the feature is rolled out to. */
    fun value(): Double

    companion object {
        /**
         * Kotlin's process-wide default Random, offered as a ready source.
         */
        @JvmField
        val DEFAULT: kotlin.random.Random = kotlin.random.Random.Default
    }
}
