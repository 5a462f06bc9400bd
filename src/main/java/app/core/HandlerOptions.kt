package app.core

/** Options of a registered activity handler. */
class HandlerOptions(val flags: Int)
