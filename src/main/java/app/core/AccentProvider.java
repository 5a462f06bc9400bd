package app.core;

/** Provides the accent color for the screen presenter. */
public interface AccentProvider {
}
