package app.core

/** Export actions shown through the dialog controller. */
class ExportActionHandlerImpl(val dialogController: DialogController) : ExportActionHandler
