/*
 * Lets callers read a cached result while treating a failure the same as an absent value.
 */
package app.core

object ResultFactory {
    /** The stored value, or null when it is a failure ([ErrorResult]). */
    fun cached(value: Any?): Any? = if (value is ErrorResult) null else value
}
