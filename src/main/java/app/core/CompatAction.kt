package app.core

/** The compat helper with no mode-specific behaviour. */
class CompatAction(mode: Int) : LauncherCompat(mode)
