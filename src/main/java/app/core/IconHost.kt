/*
 * Three collaborators typed Any, so every caller casts them to what it needs.
 */
package app.core

// What AppIconLoader needs from the launcher: app lookup, icon pack and icon provider.
interface IconHost {
    val appsService: Any
    val launchController: Any
    val iconProvider: Any
}
