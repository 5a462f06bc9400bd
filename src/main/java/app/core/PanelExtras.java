package app.core;

// The extras part of a panel config.
public final class PanelExtras {
}
