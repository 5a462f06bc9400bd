package app.core

/** A moment an app was turned to: [kind] 1 for a launch, 2 for a removed notification. */
class TimelineEvent(val appKey: ProfileQuery, val time: Long, val kind: Int)
