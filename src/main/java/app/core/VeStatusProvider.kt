/*
 * A suspending check that returns normally when verification succeeds.
 */
package app.core

/** Verifies the app's environment; throws VeException when verification fails. */
interface VeStatusProvider {
    suspend fun verify()
}
