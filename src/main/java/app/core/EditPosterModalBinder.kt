package app.core

/** Opens the editor sheet for the share poster of a backup. */
class EditPosterModalBinder(val dialogController: DialogController)
