package app.core;

// A provider that offers no values.
public final class EmptyProvider {
}
