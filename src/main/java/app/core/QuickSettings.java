package app.core;

/** The quick settings offered from the share settings. */
public interface QuickSettings {
}
