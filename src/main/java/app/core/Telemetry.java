package app.core;

/** Telemetry sink the recent-apps controller reports to. */
public interface Telemetry {
}
