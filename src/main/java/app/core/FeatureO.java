package app.core;

// Store bound once in the registry under its own type key.
public final class FeatureO {
}
