/*
 * Loads an item from the drawer state, adds it to the folder, then runs a ShortcutRunnable for it
 * on the error handler's dispatcher.
 */
package app.core

import dralalio.launcher.R

suspend fun LoadProductCoroutine(appList: AppListController) {
    val widgetHostManager = appList.drawerState
    val intentShortcutAction = widgetHostManager.loadItem()
    // On null, only an error message is shown.
    if (intentShortcutAction == null) {
        StringUtils.showMessage(appList.context, R.string.error_unknown, appList.context, 0)
        return
    }
    appList.folder.add(intentShortcutAction)
    val errorHandler = appList.errorHandler
    val runnable = ShortcutRunnable(intentShortcutAction, 0)
    CoroutineLauncher.runOnDispatcher(errorHandler.dispatcher, runnable)
}
