package app.core

/**
 * A row of table Activity: a period of the given [type] that started at [startTime] and lasted
 * [duration] milliseconds.
 */
class ActivityEntity(
    @JvmField val type: Int,
    @JvmField val startTime: Long,
    @JvmField val duration: Long,
    @JvmField val timeZoneOffset: Int,
    @JvmField val flags: Int,
)
