/*
 * A single method lets callers read an int count at the moment they need it.
 */
package app.core;

/**
 * Reports a current count on demand.
 */
public interface CountSource {
    int currentValue();
}
