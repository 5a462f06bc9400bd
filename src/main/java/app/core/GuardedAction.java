/*
 * Single-method contract: runNext performs one attempt and returns its result as an Object.
 */
package app.core;

/**
 * An action run once its guard allows another attempt; returns the attempt's result.
 */
public interface GuardedAction {
    Object runNext();
}
