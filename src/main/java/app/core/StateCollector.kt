/*
 * Forwards a field-stop event to the owner's state holder.
 */
package app.core

private class FieldStopForwarder(private val owner: ShortcutsOwner) {

    suspend fun run() {
        owner.stateHolder.onFieldStop()
    }
}
