/*
 * A Context singleton whose base is the container's Context, looked up once in init. The container
 * must therefore be started before this object is first used.
 */
package app.core

import android.content.Context
import android.content.ContextWrapper
import org.koin.core.context.GlobalContext

// The application context, taken from the dependency container on first use.
object SettingKeys : ContextWrapper(null) {
    init {
        attachBaseContext(GlobalContext.get().get<Context>(Context::class, null, null))
    }
}
