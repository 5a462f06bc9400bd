/*
 * One-method contract that turns a start and an end position into a RangeResult.
 */
package app.core;

/**
 * Makes a range from a start and an end position.
 */
public interface RangeFactory {
    RangeResult createRange(int start, int end);
}
