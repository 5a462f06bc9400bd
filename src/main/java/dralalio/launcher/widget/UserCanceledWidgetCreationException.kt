package dralalio.launcher.widget

/** The user declined to bind the widget, so its creation stopped. */
class UserCanceledWidgetCreationException : WidgetCreationException("User canceled")
