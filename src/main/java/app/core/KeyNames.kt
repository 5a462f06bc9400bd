package app.core

/** A key part shown as a name: underscores become spaces and the first letter is upper case, e.g. "social_media" gives "Social media". */
fun String.displayName(): String = replace('_', ' ').replaceFirstChar { it.titlecase() }
