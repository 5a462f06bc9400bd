/*
 * Subclasses implement only load, a suspending read of all entries; the supplier stays null until
 * something sets it.
 */
package app.core

/**
 * Holder of an app database whose stored entries load as a map.
 */
abstract class DatabaseHolder {
    /** Gives the [TransactionBundle] that a write runs in. */
    @JvmField var transactionProvider: java.util.function.Supplier<Any>? = null

    abstract suspend fun load(): Map<*, *>
}
