/*
 * Launches a coroutine in the given scope that fetches the AppRepository from Koin's global
 * context and awaits the dialog there. The returned Job can cancel the launched coroutine.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

// Shows a dialog from a coroutine of the given scope, without making the caller wait.
object BackgroundTasks {
    @JvmStatic
    fun launch(scope: CoroutineScope, configure: ObjectFunction): Job = scope.launch {
        DialogPopup.awaitDialog(GlobalContext.get().get(AppRepository::class), configure)
    }
}
