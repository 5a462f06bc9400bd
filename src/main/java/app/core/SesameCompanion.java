package app.core;

/** Companion of SesameShortcutPreference. */
public final class SesameCompanion {
}
