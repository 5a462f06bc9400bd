package app.core

/** A follow-up popup asked for by a notification. */
class PopupRequest(val notification: PopupNotification)
