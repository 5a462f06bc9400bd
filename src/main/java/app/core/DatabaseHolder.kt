package app.core

/**
 * Holder of an app database whose stored entries load as a map.
 */
abstract class DatabaseHolder {
    abstract suspend fun load(): Map<*, *>
}
