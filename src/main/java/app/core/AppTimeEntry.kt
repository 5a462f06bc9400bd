package app.core

/** An app with the time spent in it after its launches and notifications. */
class AppTimeEntry(val appKey: ProfileQuery, val stats: AppStats)
