package app.core

/** How much an item was used. */
data class UsageStatsEntry<T, U : Comparable<U>>(val item: T, val usage: U)
