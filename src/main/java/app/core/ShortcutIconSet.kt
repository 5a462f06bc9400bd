package app.core

import android.content.Context

// The shortcut engine's icon set: its fallback keys with their labels and the section labels.
class ShortcutIconSet(
    val context: Context,
    val notifier: Notifier,
    val keys: Map<String, CharSequence>,
    val labels: List<String>,
)
