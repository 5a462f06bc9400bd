/*
 * Enum with a single constant, so every mode value is either DEFAULT or null.
 */
package app.core;

/**
 * How a posted request is handled; DEFAULT is the normal path.
 */
public enum HandleMode {
    DEFAULT
}
