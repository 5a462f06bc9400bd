package app.core

/** Entries of the backup menu. */
enum class BackupMenuOption { EXPORT, IMPORT, HELP }
