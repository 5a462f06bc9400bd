package app.core

/** List row telling that loading failed, with its retry action. */
class ErrorItem(val action: WallpaperErrorAction)
