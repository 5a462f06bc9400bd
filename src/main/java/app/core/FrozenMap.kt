/*
 * Insertion-ordered map with a shared flag that only freeze sets. The copying constructor copies
 * entries, not the flag, so a copy starts unshared.
 */
package app.core

/**
 * A map that JobCanceller.mergeMaps copies before changing unless it is marked shared; freeze
 * marks it so.
 */
class FrozenMap<K, V>() : LinkedHashMap<K, V>() {
    var shared: Boolean = false

    constructor(source: Map<K, V>) : this() {
        putAll(source)
    }

    fun freeze() {
        shared = true
    }
}
