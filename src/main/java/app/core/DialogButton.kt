package app.core

/** The button a dialog was closed with; NEUTRAL when it closed without one. */
enum class DialogButton { POSITIVE, NEGATIVE, NEUTRAL }
