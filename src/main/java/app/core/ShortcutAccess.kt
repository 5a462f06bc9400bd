/*
 * Adapts handler and shortcut types for the coordinator: a cast to reach the launcher prompt,
 * which throws if the handler is not a DefaultLauncherManager, property aliases, and a mask of the
 * flags.
 */
package app.core

// Shortcut checks as the shortcut coordinator reads them.

/** Asks to become the default launcher (the handler is the default-launcher manager). */
suspend fun EventHandler.trySetDefaultLauncher2(): SetDefaultResult =
    (this as DefaultLauncherManager).trySetDefaultLauncher()

fun DatabaseShortcutItem.isAllowed(): Boolean = isAllowed

val DatabaseShortcutItem.name: String?
    get() = label

/** The flag bits that make the shortcut not allowed (8 and 32). */
val DatabaseShortcutItem.labelBits: ShortcutLabelBits
    get() = ShortcutLabelBits(flags and 40)

/**
 * For flags 42, 42 and 40 gives 40: bits 8 and 32 are kept and bit 2 is dropped.
 */
class ShortcutLabelBits(@JvmField val flags: Int)
