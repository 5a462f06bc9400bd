package app.core;

// The layout part of a panel config.
public final class PanelLayout {
}
