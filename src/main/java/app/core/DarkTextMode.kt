package app.core

// Which dark-text theme IconRenderer layers over its context.
enum class DarkTextMode { DUSKYBLUE, VANILLA }
