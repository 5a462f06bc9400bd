package app.core

/** The continuation type under the name the app's Kotlin files use. */
typealias Continuation2 = kotlin.coroutines.Continuation<Any?>

/** The coroutine scope under the name the app's Kotlin files use. */
typealias CoroutineScope2 = kotlinx.coroutines.CoroutineScope
