package app.core;

/** A store an options page reads its settings from. */
public interface PreferenceRepositoryImpl {
}
