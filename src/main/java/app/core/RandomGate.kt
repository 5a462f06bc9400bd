/*
 * Gates on a check chain plus a random cutoff: primary result, else secondary, else true, then the
 * source value must reach the cutoff.
 */
package app.core

class RandomGate(
    val primary: PrimaryCheck,
    val secondary: WidgetMarker,
    val source: RandomSource,
    val config: ViewBridge,
    val options: Completion
) : GateCheck {
    companion object {
        /**
         * Drawn once per process, so every gate shares this cutoff in [0, 1).
         */
        val threshold = Math.random()

        suspend fun evaluate(gate: RandomGate): Boolean {
            gate.source.awaitReady()
            val primaryResult = gate.source.primary.check()
            val value = if (primaryResult != null) {
                primaryResult
            } else {
                val secondaryResult = gate.source.secondary.check()
                secondaryResult ?: true
            }
            return value && threshold <= gate.source.value()
        }
    }
}
