package app.core

/** A shown item popup: the controller that fills it and the overlay it is attached to. */
class PopupWindow(val activityContext: ActivityContext, val controller: PopupController, val host: PopupHost,
        val scopeHolder: CoroutineScopeHolder, val overlay: Any?, val environment: PopupEnvironment) {
    fun close() = host.close()
}
