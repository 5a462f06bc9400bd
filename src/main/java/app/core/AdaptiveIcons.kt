/*
 * Looks the apps service and the launch controller up in the global Koin container on every call,
 * and passes this spec's cache policy as the icon provider.
 */
package app.core

import org.koin.core.context.GlobalContext

// A shortcut item's launcher icon as AppIconLoader draws it: through the icon provider, with the selected icon pack, at the max icon size. Null when unresolved.
suspend fun IconPackSpec.mapToAdaptiveIconResult(item: ShortcutItem, src: Boolean): GrayableBitmapDrawable? {
    val koin = GlobalContext.get()
    return AppIconLoader(object : IconHost {
        override val appsService: Any = koin.get<ModelType24>(ModelType24::class)
        override val launchController: Any = koin.get<LaunchController>(LaunchController::class)
        override val iconProvider: Any = cachePolicy
    }, item).load()
}
