/*
 * Mutable counters, all starting at zero, that callers update in place.
 */
package app.core

/** Time spent in an app after its launches and notifications, and how many of each led there. */
class AppStats {
    var totalTime = 0L
    var launchCount = 0
    var notificationCount = 0
}
