package dralalio.launcher.widget

/** Adding, binding or configuring an app widget failed. */
open class WidgetCreationException(message: String? = null, cause: Throwable? = null) :
    Exception(message, cause)
