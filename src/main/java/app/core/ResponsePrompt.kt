/*
 * Suspends until the user answers, then returns the setup result.
 */
package app.core

/** Asks the user a follow-up question and gives the answer. */
interface ResponsePrompt {
    suspend fun awaitResponse(): ActionSetupResult
}
