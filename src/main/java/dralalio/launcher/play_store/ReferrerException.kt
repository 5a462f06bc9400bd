package dralalio.launcher.play_store

/** The install referrer could not be read. */
class ReferrerException(message: String?, cause: Throwable? = null) : Exception(message, cause)
