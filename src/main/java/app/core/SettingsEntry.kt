package app.core

// A settings row: title, optional summary, icon and the action its click runs.
class SettingsEntry(
    @JvmField val titleRes: Int,
    @JvmField val summaryRes: Int?,
    @JvmField val iconRes: Int,
    @JvmField val action: (Any?) -> Unit,
)
