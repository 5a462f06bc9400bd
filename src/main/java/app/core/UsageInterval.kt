package app.core

import kotlin.time.Duration

/** One period an app was in the foreground: when it started (epoch milliseconds) and how long it lasted. */
class UsageInterval(val startTime: Long, val duration: Duration)
