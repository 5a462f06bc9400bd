package app.core

/** The compat helper variant with the extended behaviour. */
class ExtendedLauncherCompat(mode: Int) : LauncherCompat(mode)
