package app.core

/** Popup showing a log text. */
class LogDialog(text: CharSequence) : TextDialog(null, text)
