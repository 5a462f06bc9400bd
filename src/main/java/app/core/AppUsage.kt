package app.core

/**
 * A row of table AppUseSession: one use session of the app stored under AppUseId [usageId],
 * started at [usageKey] (milliseconds) and lasting [usageValue] milliseconds; [duration] is the
 * time zone offset in milliseconds at the time of the session.
 */
class AppUsage(
    @JvmField val duration: Int,
    @JvmField val usageId: Long,
    @JvmField val usageKey: Long,
    @JvmField val usageValue: Long,
) {
    /** Time spent in the app, in milliseconds. */
    @JvmField val totalTime: Long = usageValue
}
