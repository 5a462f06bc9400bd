package app.core;

// The style part of a panel config.
public final class PanelStyle {
}
