package app.core

/** What to do with an exported backup file. */
interface ExportActionHandler
