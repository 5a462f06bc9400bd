package app.core;

// Options of a payload load.
public final class PayloadOptions {
}
