/*
 * Runs the wrapped delegate's perform call and adds nothing else.
 */
package app.core

class SuspendingCallRunner(
    val callDelegate: CallDelegate,
) {
    suspend fun run() {
        callDelegate.perform()
    }
}
