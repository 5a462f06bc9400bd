package app.core

/** Tells whether the icon assistant is now disabled. */
class SurveyDialog(val disabled: Boolean) : TextDialog("Icon Assistant", if (disabled) "Icon Assistant disabled" else "Icon Assistant enabled")
