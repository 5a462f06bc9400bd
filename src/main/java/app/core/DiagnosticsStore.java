package app.core;

/** Store of diagnostics data shown by the main presenter. */
public interface DiagnosticsStore {
}
