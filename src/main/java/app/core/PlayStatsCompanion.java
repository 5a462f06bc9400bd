package app.core;

/** Companion of {@link PlayStatsReader}. */
public final class PlayStatsCompanion {
}
