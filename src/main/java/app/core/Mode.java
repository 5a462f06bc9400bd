/*
 * Has a single constant, so code that switches on a Mode has only DEFAULT to cover.
 */
package app.core;

/**
 * How a decoder or format part runs; callers so far only ask for the standard way.
 */
public enum Mode {
    DEFAULT
}
