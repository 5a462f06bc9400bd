package app.core

/** One purchase entitlement's expiry time, in epoch milliseconds. */
class ExpiryEntry(val expiry: Long)
