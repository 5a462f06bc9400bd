/*
 * Declares two suspending reads of the account's e-mail state, and the Entry value that the second
 * one returns.
 */
package app.core

/** The email addresses stored for this device's account; reads may throw an SQLException. */
interface EmailApi {
    /** Whether the account's current address is verified. */
    suspend fun isVerified(): Boolean

    /** The addresses entered on this device that may still await verification. */
    suspend fun getUnverifiedEmails(): List<Entry>

    /** One address entered on this device; createdAt is in epoch milliseconds. */
    class Entry(val address: String, val createdAt: Long, private val verified: Boolean) {
        // Exposes the private flag read-only, so an entry's verified state is fixed once it is
        // constructed.
        fun isVerified(): Boolean = verified

        // Joins all three fields into one line; createdAt is printed as the raw millisecond
        // number, not as a date.
        override fun toString(): String = "$address (created $createdAt, verified $verified)"
    }
}
