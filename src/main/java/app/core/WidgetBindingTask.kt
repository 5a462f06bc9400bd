/*
 * Passes the item's widget id and stored options to the app widget manager; when the manager's
 * widgetManager is null, the call is skipped.
 */
package app.core

// Coroutine body of WidgetHostManager.startBinding: hands the item's stored size to its widget.
class WidgetBindingTask(val manager: WidgetHostManager, val item: ClickEvent, val completion: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        manager.widgetManager?.updateAppWidgetOptions(item.widgetId, item.options)
        return Unit
    }
}
