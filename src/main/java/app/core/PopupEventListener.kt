package app.core

/** A popup that keeps a ui state, listens to callbacks and shows itself in a window. */
interface PopupEventListener {
    fun getUiState(): ClickEvent?
    fun setUiState(uiState: ClickEvent)
    fun registerCallback()
    fun unregisterCallback()
    suspend fun showPopup(activityContext: ActivityContext): PopupWindow
}
