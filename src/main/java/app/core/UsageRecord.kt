package app.core

/** How long an app, by its package name, has been used. */
class UsageRecord(val packageName: String, val durationMillis: Long)
