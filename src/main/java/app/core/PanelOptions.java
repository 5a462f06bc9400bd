package app.core;

// The options part of a panel config.
public final class PanelOptions {
}
