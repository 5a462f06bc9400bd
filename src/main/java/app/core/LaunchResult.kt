package app.core

/** Result of an activity started for a result. */
typealias LaunchResult = ActivityResultData
